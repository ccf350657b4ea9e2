/*
 * Static AWT drawing helpers for point markers and for lines between geometric elements.
 * pintaPunto picks a marker by type code and sizes circles and squares from the shared
 * ladoCuadrado. pintaLinea2P draws a plain segment between two points. When one element has H
 * equal to 0, it delegates to pintaLineaPDireccion, which treats that element's x and y as a step
 * vector.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;

public class vElementDibujable {
    /**
     * Scales a direction's x and y in pintaLineaPDireccion, so a direction of (0.6, 0.8) gives an
     * end offset of (30, 40).
     */
    public static double longFlecha = 50;
    public static int ladoCuadrado=3;
    
    public static void setLadoCuadrado(int valor)
    {
    ladoCuadrado=valor;
    }
    
    public static void incrementaLadoCuadrado()
    {
    ladoCuadrado ++ ;
    }
    
    public static void decrementaLadoCuadrado()
    {
    ladoCuadrado -- ;
    // Keeps the size at least 1: from 1 the decrement gives 0, which is reset to 1.
    if(ladoCuadrado <=0) ladoCuadrado=1;
    }
    
    public static void pintaPunto(Graphics g, double xp, double yp,int tipo)
    {
     switch(tipo){
         case 0:
            pintaPRedondo(g,(int) xp,(int)yp,ladoCuadrado);
            break;
         case 1:
            pintaPRombo(g,(int) xp,(int)yp,2);            
            break;
         case 2:            
            pintaPTriangulo(g,(int) xp,(int)yp,1);
            break;
         case 3:
            pintaPAspa(g,(int) xp,(int)yp,1);
            break;
         default:
            pintaPCuadrado(g,(int) xp,(int)yp,ladoCuadrado);
            break;
      }
    }
    
    public static void pintaPRedondo(Graphics g, int xp, int yp, int lado)
    {
      // A side of 2*lado+1 centres the disc on the pixel; the black outline leaves the Graphics
      // colour black on return.
      g.fillOval(xp-lado,yp-lado, 2*lado+1, 2*lado+1);
      g.setColor(Color.black);
      g.drawOval(xp-lado,yp-lado, 2*lado+1, 2*lado+1);
    }
    
    public static void pintaPCuadrado(Graphics g, int xp, int yp, int lado)
    {
      // Integer halving: with lado 3 the corner sits at xp-1, so the square spans xp-1 to xp+2.
      g.drawRect(xp-lado/2,yp-lado/2, lado, lado);
    }
    
    public static void pintaPRombo(Graphics g, int xp, int yp, int lado)
    {
    g.drawLine(xp-lado,yp,xp,yp-lado);
    g.drawLine(xp+lado,yp,xp,yp-lado);
    g.drawLine(xp-lado,yp,xp,yp+lado);
    g.drawLine(xp,yp+lado,xp+lado,yp);
    }
    
    public static void pintaPAspa(Graphics g, int xp, int yp, int lado)
    {
    g.drawLine(xp-lado,yp-lado,xp+lado,yp+lado);
    g.drawLine(xp+lado,yp-lado,xp-lado,yp+lado);
    }
    
    public static void pintaPTriangulo(Graphics g, int xp, int yp, int lado)
    {
    g.drawLine(xp,yp-lado,xp+lado,yp+lado);
    g.drawLine(xp+lado,yp+lado,xp-lado,yp+lado);
    g.drawLine(xp-lado,yp+lado,xp,yp-lado);
    }
    
    public static void pintaLineaPDireccion(Graphics g, Object p1, Object p2)
    {
    int x= (int)((vElementGeom)p1).getX();
    int y= (int)((vElementGeom)p1).getY();
    int coseno=(int)(((vElementGeom)p2).getX()*longFlecha);
    int seno=(int)(((vElementGeom)p2).getY()*longFlecha);
    g.drawLine(x,y, x + coseno, y + seno);
    pintaPAspa(g,x + coseno, y + seno,2);
    }
    
    public static void pintaLinea2P(Graphics g, Object p1, Object p2)
    {
        if(((vElementGeom)p1).getH()==0)      
        {            
            // The direction element always goes second to pintaLineaPDireccion; when both elements
            // have H 0, nothing is drawn.
            if (((vElementGeom)p2).getH()!=0) pintaLineaPDireccion(g, p2, p1);
        }
        else if(((vElementGeom)p2).getH()==0) pintaLineaPDireccion(g, p1,p2);
        else
        g.drawLine((int)((vElementGeom)p1).getX(),(int)((vElementGeom)p1).getY(),(int)((vElementGeom)p2).getX(),(int)((vElementGeom)p2).getY());
    }
}
