/*
 * A 35×35 panel button that stores a command string (orden) and draws its image at (2,2) while
 * pressed (down) and at (0,0) after release (up). Without an image it draws a small centred
 * square.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class GraphButton extends JPanel
{
  private Image image;
  private String orden;

  public String getOrden(){ return orden;}

int x=0;
int y=0;
public void down()
{
x=2;
y=2;
repaint();
}

public void up()
{
x=0;
y=0;
repaint();
}


  public Dimension getPreferredSize(){return new Dimension(35,35);}

  public GraphButton(Image imagen, String action)
   {

    // The tooltip text is looked up from the command.
    this(imagen,action, VMessages.getTextoComando(action));
    this.setToolTipText(VMessages.getTextoComando(action));


   }
   String info;

   public GraphButton(Image imagen, String action,String infodata)
   {
    orden=action;

    image = imagen;

    info=infodata;
    this.setToolTipText(infodata);


   }

  public void paint(Graphics g) {

   g.drawRect (0,0, 34, 34);

   if(image!=null)

	   	 g.drawImage(image,x,y, null);

   else

   			g.fillRect ( 16,16, 4, 4);

 Toolkit.getDefaultToolkit().sync();

 }

  public GraphButton(){}
}
