/*
 * Computes and draws the intersection of two lines, the first through p1 and p2 and the second
 * through p3 and p4, where each operand is a point or, when H is 0, a direction. calcula
 * dispatches on the four H values. calculaPDirPDir and calculaPPPDir turn point-plus-direction
 * pairs into two points, and calculaPropios then intersects two lines through point pairs. The
 * result lives in a vactivePoint: H 1 is a point, and H 0 means no single crossing, with a
 * direction stored instead. paint reruns calcula, so the result follows moved operands.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vInter2r extends vElementGeom
{
        @Override
        public double getR(){
        return 0.0;}
        
        Object p3, p4;
        private int index;

        @Override
        public int getIndex() {
            return index;
        }

        public vInter2r(Object Ob1,Object Ob2, Object Ob3, Object Ob4,int index)
        {
          p1 = Ob1;
          p2 = Ob2;
          p3 = Ob3;
          p4 = Ob4;
          I=new vactivePoint(0,0,1,-1);
          setTipo(vI2r);
          setMainTipo(vPoint);
          this.index=index;
          // Label of the four operand indexes, e.g. ":1:2:3:4".
          this.setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex()+":"+((vElementGeom)p3).getIndex()+":"+((vElementGeom)p4).getIndex());
          this.setColor(Color.red);
          calcula();
        }
        vactivePoint I;
        @Override
        public double getX()
        {
        return I.getX();
        }//H=0 Regresa incremento en x
        @Override
        public double getY()
        {
        return I.getY();
        }//H=0 Regresa incremento en y
        @Override
        public int getH(){return I.getH();}
        void setX(double nx)  {I.setX(nx);}
        void setY(double ny) {I.setY(ny);}
        void setH(int nh) {I.setH(nh);}
        @Override
        public void paint(Graphics g)
        {
        g.setColor(getColor());
        calcula();
        // Drawn only when the result is a point; the label follows the global text switch alone.
        if(getH()!=0){
            pintaPunto(g,getX(),getY(),1);
            if(isVerTextoAll()) g.drawString(getNombre(),(int) getX()+5, (int)getY()+5);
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
            int c=((vElementGeom)p3).getH();
            int d=((vElementGeom)p4).getH();

            if(a==0)
            {
               if(b!=0)//PP PP
                {
                if(c==0)
                    {
                     if(d==0) {
                         I.setX(((vElementGeom)p1).getX());
                         I.setY(((vElementGeom)p1).getY());
                         I.setH(0);
                         return 0;
                         }
                    else return calculaPDirPDir(p2,p1,p4,p3);
                    }//PP\PP
                else {
                        if(d==0)return calculaPDirPDir(p2,p1,p3,p4);//PP PP\
                        else return calculaPPPDir(p3,p4,p2,p1);//PPP Dir
                      }
                }//END PP PP
             else { //P (P P)
                  if(c==0){
                         if(d==0) {
                            I.setX(0);
                            I.setY(0);
                            I.setH(0);
                            return -1;
                            }
                         else {
                            I.setX(((vElementGeom)p3).getX());
                            I.setY(((vElementGeom)p3).getY());
                            I.setH(0);
                            return 0;
                            }
                  }
                  else {
                      if(d==0){
                            I.setX(((vElementGeom)p4).getX());
                            I.setY(((vElementGeom)p4).getY());
                            I.setH(0);
                            return 0;
                       }
                      else {
                         double angulo=anguloAB(p3,p4);//Inexacto y recto
                         I.setX(Math.cos(angulo));
                         I.setY(Math.sin(angulo));
                         I.setH(0);//paralelas o una de ellas es aguja
                      }
                  }//P (P P)\
                 }//END P (P P)
            }
            else//PPP
                {
                if(b==0)
                {
                    if(c==0){
                        if(d==0) {
                            I.setX(((vElementGeom)p2).getX());
                            I.setY(((vElementGeom)p2).getY());
                            I.setH(0);
                            return 0;
                            }
                        else return calculaPDirPDir(p1,p2,p4,p3);
                        } //PP\PP+
                    else{
                        if(d==0)return calculaPDirPDir(p1,p2,p3,p4);//PP PP+\
                        else return calculaPPPDir(p3,p4,p1,p2);//PP PPP
                        }
                    }//END PP PP PP
                else//Comienza PP
                    {
                    if(c!=0) {
                        //Comienza PPPP o PPP
                        if(d==0){
                            return calculaPPPDir(p1,p2,p3,p4);//PPP (dirección)
                        }
                        else return calculaPropios(p1,p2,p3,p4);
                    }
                    else{//PPP
                        if(d!=0) {
                            return calculaPPPDir(p1,p2,p4,p3);//PPPP
                            }
                        else{//P (P P)
                            double angulo=anguloAB(p1,p2);//Inexacto y recto
                            I.setX(Math.cos(angulo));
                            I.setY(Math.sin(angulo));
                            I.setH(0);
                        }
                    }//Ya se eliminaron las rectas que no se cortan
                }
            }
            return 1;
        }

        /*
         * Define a partir de un vector [A.Easting,A.Northing]+kk*[Af.Easting, Af.Northing]
         * Hasta un vector [B.Easting,B.Northing]+ll*[Bf.Easting, Bf.Northing]
         * siendo kk y ll incognitas
        */

        int calculaPDirPDir(Object np1,Object np2, Object np3, Object np4){
         // Replaces each point-direction pair by the point and the point plus 100 times the
         // direction: point (10,20) with direction (1,0) gives (110,20).
         return calculaPropios(np1,
                 new vactivePoint(
                 ((vElementGeom)np1).getX()+100*((vElementGeom)np2).getX(),
                 ((vElementGeom)np1).getY()+100*((vElementGeom)np2).getY(),1,-1),
                 np3,
                 new vactivePoint(
                 ((vElementGeom)np3).getX()+100*((vElementGeom)np4).getX(),
                 ((vElementGeom)np3).getY()+100*((vElementGeom)np4).getY()
                 ,1,-1));
        }
        /**
         * Same conversion for the second line only; np1 and np2 must already be two points.
         */
        int calculaPPPDir(Object np1,Object np2, Object np3, Object np4){
            return calculaPropios(np1,np2,np3,
            new vactivePoint(
            ((vElementGeom)np3).getX()+100*((vElementGeom)np4).getX(),
            ((vElementGeom)np3).getY()+100*((vElementGeom)np4).getY(),1,-1)
            );
        }
        
        int calculaPropios(
        Object np1,
        Object np2,
        Object np3,
        Object np4)
        {
        double err=0.001;
        
        // Works in a frame with np1 at the origin and line AB along the x-axis: C and D are
        // rotated by -anguAB using their distances and angles from np1.
        double anguAB=anguloAB(np1,np2);
        double anguAC=anguloAB(np1,np3);
        double anguAD=anguloAB(np1,np4);

        double dAC=distancia(np1,np3);
        double dAD=distancia(np1,np4);
        double Cx1=dAC*Math.cos(anguAC-anguAB);
        double Cy1=dAC*Math.sin(anguAC-anguAB);        
        double Dx1=dAD*Math.cos(anguAD-anguAB);
        double Dy1=dAD*Math.sin(anguAD-anguAB);
        
        double m=Dy1-Cy1;
            //Recta paralela
            if(m+err>=0 && m-err<=0) 
            {
                I.setX(Math.cos(anguAB));
                I.setY(Math.sin(anguAB));
                I.setH(0);
         
                return 0;
            }
            // Gives the x where CD crosses the rotated axis: Dx1 − Dy1·(Dx1−Cx1)/(Dy1−Cy1). For
            // A(0,0), B(10,0), C(5,−5), D(5,5): Cx1=5, Cy1=−5, Dx1=5 and Dy1=5, so m=5 and the
            // point is (5,0).
            m=Dy1*(Dx1-Cx1)/m;
            m=Dx1-m;
            // Rotates back: the result is m units from np1 along AB's angle.
            I.setX(((vElementGeom)np1).getX()+ m*Math.cos(anguAB));
            I.setY(((vElementGeom)np1).getY()+ m*Math.sin(anguAB));
            I.setH(1);
            return 1;
            }

        @Override
        public Vector getElements() {
            return new Vector();
        }
        
    }
