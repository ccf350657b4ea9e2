/*
 * Computes and draws one intersection point of two elements that have centres and radii, keeping
 * the result in a vactivePoint. The constructor records both operands, sets the codes and colour,
 * and runs calcula; paint runs calcula again each time, so the point follows moved operands.
 * calcula dispatches on the operands' H values. When both are points, calculaPropios solves for
 * the intersection from the radii and the centre distance.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

 public class vInter2c extends vElementGeom
 {       
        @Override
        public double getR()
        {
        return 0.0;
        }
        private int index;

        @Override
        public int getIndex() {
        return index;
        }
        @Override
        public double getX()
        {
        return I.getX();
        }        
        @Override
        public double getY()
        {        
        return I.getY();}
        @Override
        public int getH(){return I.getH();}
        void setX(double nx)  {I.setX(nx);}
        void setY(double ny) {I.setY(ny);}
        void setH(int nh) {I.setH(nh);}
        vactivePoint I;

        public vInter2c(Object Ob1,Object Obr,int index)
        {
          p1 = Ob1;          
          p2 = Obr;
          I=new vactivePoint(0,0,1,-1);
          setTipo(vI2c);
          setMainTipo(vPoint);
          this.index=index;
          // Label built from the operands' indexes, e.g. ":3:7"; operands must be vElementGeom or
          // the casts throw.
          this.setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex());
          this.setColor(Color.green);
          calcula();
        }
        @Override
        public void paint(Graphics g)
        {
        g.setColor(getColor());
        calcula();
        // A result with H 0 has no position, so nothing is drawn; only the global text switch is
        // checked, not this element's verTexto.
        if(I.getH()!=0){
            pintaPunto(g,I.getX(),I.getY(),1);
            if(isVerTextoAll())  g.drawString(getNombre(),(int) getX()+5, (int)getY()+5);
            }
        }
        
        @Override
        public boolean isOnP(double nx, double ny)
        {
        return isSonIguales(getX(),getY(),nx,ny);
        }

        @Override
        int calcula()
        {
        int a=((vElementGeom)p1).getH();
        int b=((vElementGeom)p2).getH();
           // Returns 1 on every path, and calculaPropios's own result code is not passed on. The
           // both-directions and point-direction cases only print and keep the previous result.
           if(a==0)
            {
            if(b==0) {
                System.out.println("vI2c 00");
                System.out.println("p1 "+p1);
                System.out.println("p2 "+p2);
                }
            else 
               {
                System.out.println("vI2c 01");
                if(((vElementGeom)p1).getMainTipo()==vCircle){
                    vIntercr vv=new vIntercr(p2,p1,p2,-1);
                    I.setX(vv.getX());
                    I.setY(vv.getY());
                    I.setH(vv.getH());
                    }
                else if (((vElementGeom)p1).getMainTipo()==vLine){
                    vIntercr vv=new vIntercr(p2,p1,p2,-1);
                    I.setX(vv.getX());
                    I.setY(vv.getY());
                    I.setH(vv.getH());
                    }
                } 
            }
          else {
              if (b==0) System.out.println("vI2c 10");
              else calculaPropios();
              }
          return 1;
        }

        public int calculaPropios()
        {        
        //No se admite ninguno de los dos objetos con coordenada final puntual
        double err=0.01;
        double R1=((vElementGeom)p1).getR();
        double R2=((vElementGeom)p2).getR();
        double dAB=distancia(p1,p2);
        double alfa=anguloAB(p1,p2);
            // Coincident centres (distance under 0.01) give no usable point: H 0 and a return of
            // -1.
            if(dAB-err< 0.0 && dAB+err>0.0)
            {
            I.setX(0.0);
            I.setY(0.0);
            I.setH(0);
            return -1;
            }
        // Signed distance from p1's centre, along the line to p2's centre, to the common chord.
        // For centres (0,0) and (8,0) with both radii 5: m = (8+0)/2 = 4 and alfaI = acos(0.8) ≈
        // 0.6435, so the point is (4, 3).
        double m=(dAB+(R1*R1-R2*R2)/dAB)/2;
        //Sin solución

            if(m>R1||m<-R1) {
                
                // No common point: stores a unit direction perpendicular to the centre line, with
                // H 0.
                I.setX(-Math.sin(alfa));
                I.setY(Math.cos(alfa));
                I.setH(0);
                return 0;
            }
        // Within 0.01 of ±R1 the circles touch, giving the single point m along the centre line.
        if((m+err>R1 && m-err<R1)||(m+err>-R1 && m-err<-R1))//Caso de solución única
            {
                I.setX(((vElementGeom)p1).getX()+m*Math.cos(alfa));
                I.setY(((vElementGeom)p1).getY()+m*Math.sin(alfa));
                I.setH(1);
                return 1;
            }
            double alfaI=0.0;
            if(R1+err>=0.0&&R1-err<=0.0) alfaI=0.0;//No es un circulo, sobreentendido que la coordenada H de este punto_i=0
            else alfaI=Math.acos(m/R1);
            // Only the intersection rotated by +alfaI from the centre line is produced, not the
            // mirror one at alfa−alfaI.
            I.setX(((vElementGeom)p1).getX()+R1*Math.cos(alfa+alfaI));
            I.setY(((vElementGeom)p1).getY()+R1*Math.sin(alfa+alfaI));
            I.setH(1); 
            return 2;
            }

        @Override
        public Vector getElements() {
            return new Vector();
        }
        
   }
