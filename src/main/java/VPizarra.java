import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

public class VPizarra extends java.awt.Panel
{
	public void recalculaDimension()
	{
		tableroGeo.recalculaDimension();
	}
	
	public void procesaMessageBDInitBuff()	{ tableroGeo.procesaMessageBDInitBuff(); }
	public void procesaMessageBD(String message) { tableroGeo.procesaMessageBD(message); }
	public void procesaMessageBDPaintBuff(){tableroGeo.procesaMessageBDPaintBuff(); }
	
	private Panel panHerram= new Panel();
	private VTableroGeo tableroGeo;

	private VHerramGeo soporteHerramientas;
	private VHerramColor soporteColores;
	private Panel panHerram2;
	private PanelControl panControl;
	public Frame fprint;
	
	public Vector verBD(){
		return tableroGeo.verBD();
	}
	
	public void procesaFichero(){
		tableroGeo.procesaFichero();		
	}
	
  /**
   * Opens a small frame, prints the board into it, then disposes it and clears fprint, so every
   * call builds a fresh frame.
   */
  public void Imprimir(){
    if(fprint==null) fprint=new Frame("Impresion de imagenes");
    fprint.add(new Label("No disponible"));
    Button buttclose=new Button("Cerrar");
    fprint.add(buttclose);
    fprint.setSize(100,100);
    fprint.show();
    fprint.toFront();
    tableroGeo.print(fprint);
    fprint.dispose();
    fprint=null;
  }
    
  private  virtclien parent=null;
  
  	void sendMessage(String message){	if(parent!=null) parent.sendMessage(message); }
  	void procesaMessageRaton(String message){ tableroGeo.procesaMessageRaton(message); }
  	void procesaMessageAddGeom(String message){ tableroGeo.procesaMessageAddGeom(message);}
  	
    public void hiliteButtom(int nb) { soporteHerramientas.hiliteButtom(nb); }
    public void setLabelTexto(boolean nl){ soporteHerramientas.setLabelTexto(nl); }

    public void unHiliteButtom(int nb) { soporteHerramientas.unHiliteButtom(nb); }
    public void cambiarInterfaceColorActivo(int nColActivo){
     soporteColores.cambiarColorActivo(nColActivo);
  }
 /**
  * En este caso sin cliente ... y con menu textual
  */
  public VPizarra()
	{
	  super();
	  // With parent null, sendMessage and playSonido do nothing.
	  parent=null;
	  // This overrides the field's false initializer, which runs before the constructor body
	  // wherever the field is declared.
	  menuTextualActived=true;
      // panControl must exist before iniciarVPizarra, because jbInit places it in panHerram2.
      panControl = new PanelControl();
      panControl.setPizarra(this);
      iniciarVPizarra();
	}
	
	
	/**
	 * Para ver si se activa el panel de textos o botones
	 */
	public boolean menuTextualActived=false;
	
	public VPizarra(virtclien parent,boolean menuTextualActived)
	{
	  super();
	  this.parent=parent;
	  this.menuTextualActived=menuTextualActived;
	  panControl = new PanelControl();
	  panControl.setPizarra(this);
	  iniciarVPizarra();
	}

 
	void iniciarVPizarra(){
	  tableroGeo = new VTableroGeo(this);
	  soporteHerramientas = new VHerramGeo(this);
	  soporteColores = new VHerramColor(this);
	  try
	  {
	  	jbInit();
	  }
	  catch(Exception e)
	  {
	  	e.printStackTrace();
	  }
	}
	
	/**
	 * Metodo para indicar al cliente que toque sonido si tiene sonido.
	 * Sin cliente (parent a null) no hace nada
	 */
	public void playSonido(int numero){
		if(parent!=null) parent.playSonido(numero);
	}

	public void jbInit()
	{
		panHerram.setLayout(new BorderLayout());
		panHerram.add("North",soporteHerramientas);
		panHerram.add("Center",soporteColores);

		panHerram2=new Panel();
		panHerram2.setLayout(new BorderLayout());
		panHerram2.add("West",panControl);
		// An AWT component has only one parent, so this takes soporteColores out of panHerram.
		// From here on it shows only with panHerram2.
		panHerram2.add("East",soporteColores);

		setLayout(new BorderLayout());
		add("Center",tableroGeo);
	    // Without the text menu the South area stays empty until addMenuAndShow or switchPanHerram
	    // adds a panel.
	    if(menuTextualActived) {
	    	add("South",panHerram2);
	    }
	    	

	}
	
	/**
	 * El panel de control puede entrar como botones o como nodo de texto
	 */
	boolean botonesGraficos=false;
	/**
	 * @return true si los botones son graficos
	 */
	public boolean isBotonesGraficos() 		{ return botonesGraficos; }
	/**
	 * Poner objetos de texto o de botones
	 * @param botonesGraficos
	 */
	public void setBotonesGraficos(boolean botonesGraficos) {
		this.botonesGraficos = botonesGraficos;
        addMenuAndShow();
		
		// Needed so the layout picks up the panel just added to South.
		validate();
	}
	
	/**
	 * BorderLayout lays out only the last component added to South. The other panel is hidden too,
	 * in case it is still a child. Always leaves menuTextualActived true.
	 */
	public void addMenuAndShow(){
		if(isBotonesGraficos()){
			panHerram2.setVisible(true);
			panHerram.setVisible(false);
			add("South",panHerram2);
		}else{
			panHerram.setVisible(true);
			panHerram2.setVisible(false);
			add("South",panHerram);
		}
		menuTextualActived=true;		
		
	}
	
	/**
	 * Alterna la visibilidad de panHerram y panHerram2;
	 * si el menu aun no estaba, solo lo coloca y lo muestra
	 */
	public void switchPanHerram(){
		// When no menu has been placed yet, addMenuAndShow places and shows it, with exactly one of
		// the two panels visible; later calls toggle them, so the placed menu hides and shows.
		if(!menuTextualActived) this.addMenuAndShow();
		else {
		panHerram.setVisible(!panHerram.isVisible());
		panHerram2.setVisible(!panHerram2.isVisible());
		}
		validate();
	}
	public void switchPanHerramType(){
		this.setBotonesGraficos(!this.isBotonesGraficos());
		validate();
	}


	
	public void setMiUserName(String miUserName) { tableroGeo.setMiUserName(miUserName); 	}
	
//----ACCIONES PROPIAS DE TABLERO
  public void activarInfo() {	  tableroGeo.drawInfo = ! tableroGeo.drawInfo;tableroGeo.repaint();}


}
