/*
 * Maps the program's short command codes to the uppercase Spanish labels shown for them. Each code
 * is a public four-character constant that starts with a dot. getTextoComando matches a command
 * string against these codes by prefix, so a code followed by its arguments still gets its label,
 * and a string that matches no code comes back unchanged.
 */
import java.awt.Panel;

class VMessages extends Panel {
    // Codigos de comando y su texto descriptivo
    public static final String 		C_AddTransfInvers 	= ".ati";
    /**
     * Every code here is a distinct four-character string, so no code is a prefix of another and
     * at most one branch in getTextoComando can match a command.
     */
    public static final String 		C_AddInverso 		= ".aio";
    public static final String 		C_AddPuntoInverso 	= ".api";
    
    /**
     * Point, line and intersection construction codes, with labels such as INTER DOS CIRC for
     * .aic, INTER DOS RECTAS for .air and INTER RECTA Y CIRCUNF for .ai2.
     */
    public static final String 		C_AddActivePoint 	= ".aap";
    public static final String 		C_AddLine2Point 	= ".al2";
    public static final String 		C_AddI2c 			= ".aic";
    public static final String 		C_AddI2r 			= ".air";
    
    public static final String 		C_AddIcr 			= ".ai2";
    /**
     * .app and .ape share the prefix .ap with .api, .apa and .apc but differ in the fourth
     * character, so a command such as ".ape 3" reaches only the PERP TRES PUNTOS FIN branch.
     */
    public static final String 		C_AddP3PPoint 		= ".app";
    public static final String 		C_AddP3PPEnd 		= ".ape";
    public static final String		C_AddParalela3P		= ".apa";
    
    public static final String		C_AddParalelaCota	=".apc";
    public static final String		C_AddB2r			=".abr";
    public static final String		C_AddMidPoint		=".amp";
    public static final String		C_AddBarPoint		=".abp";
    
    public static final String		C_AddCuaPoint		=".acp";
    public static final String 		C_AddCircleDiam 	= ".acd";
    public static final String 		C_AddCircleCR		= ".acc";
    public static final String 		C_AddCircle3P 		= ".ac3";
    
    public static final String C_AddRectaTanPC = ".at1";
    
    public static final String C_ClearPizarra    = ".clr";
    public static final String C_UnClearPizarra    = ".cls";
    public static final String C_ClearLastElement = ".cll";

    public static final String C_SwitchVerTextoAll = ".stx";
    public static final String C_ChangeTexto 	   = ".ste";
    public static final String C_LabelTexto 	   = ".stl";

    /**
     * Mode codes for repeating, moving and selecting, which getTextoComando labels as MODO
     * entries.
     */
    public static final String C_RepeatCommand = ".sc1";
    public static final String C_MoveCommand   = ".sc0";
    public static final String C_SelectCommand = ".sc2";
    public static final String C_CAMBIAR_COLOR = ".scc";
    public static final String C_Cambiar_Propiedad_Objeto = ".cpo";

    public static final String C_IncrPunto 	= ".cip";
    public static final String C_DecrPunto 	= ".cdp";

    /**
     * Window movement codes, labelled VENTANA ARRIBA, ABAJO, IZQUIERDA, DERECHA and INICIAL.
     */
    public static final String C_Up = ".wup";
    public static final String C_Down = ".wdo";
    public static final String C_Left = ".wle";
    public static final String C_Right = ".wri";
    public static final String C_Reset = ".wre";
    
    /**
     * Returns the label for the code at the start of comando, testing indexOf(code)==0 down the
     * chain. For example, ".acc 10 20" yields the centre-radius circle label. An empty string
     * matches nothing and is returned as it is, and a null argument throws NullPointerException at
     * the first indexOf.
     */
    public static String getTextoComando(String comando){
    	// A leading space is checked first and gives a no-info message with comando appended, so "
    	// xyz" returns " No hay info sobre xyz".
    	if(comando.indexOf(" ")==0){ return " No hay info sobre"+comando;	}
    	else if(comando.indexOf(C_AddActivePoint)==0){ return "PUNTO ACTIVO"; 			 }
		else if(comando.indexOf(C_AddBarPoint)==0)	{ return "A\u2014ADIR BARICENTRO"; 			 }    	
		else if(comando.indexOf(C_AddB2r)==0){ return "A\u2014ADIR BISECTRIZ"; 			 }
		else if(comando.indexOf(C_AddCircleCR)==0){ return "A\u2014ADIR CIRCUNFERENCIA CENTRO RADIO"; }
		else if(comando.indexOf(C_AddCircleDiam)==0){ return "A\u2014ADIR CIRCUNFERENCIA DIAMETRO"; }
		else if(comando.indexOf(C_AddCuaPoint)==0)	{ return "A\u2014ADIR BARICENTRO TETRAEDRO"; 			 }
		else if(comando.indexOf(C_AddCircle3P)==0){ return "A\u2014ADIR CIRCUNFERENCIA TRES PUNTOS"; }
		else if(comando.indexOf(C_AddInverso)==0){ return "A\u2014ADIR INNVERSO DE"; }
		else if(comando.indexOf(C_AddI2r)==0){ return "A\u2014ADIR INTER DOS RECTAS"; }
		else if(comando.indexOf(C_AddI2c)==0){ return "A\u2014ADIR INTER DOS CIRC"; }
		else if(comando.indexOf(C_AddIcr)==0){ return "A\u2014ADIR INTER RECTA Y CIRCUNF"; }
		else if(comando.indexOf(C_AddLine2Point)==0){ return "A\u2014ADIR LINEA POR DOS PUNTOS"; }
		else if(comando.indexOf(C_AddMidPoint)==0){ return "A\u2014ADIR PUNTO MEDIO"; }
		else if(comando.indexOf(C_AddParalela3P)==0) { return "A\u2014ADIR PARALELA TRES PUNTOS";}
		else if(comando.indexOf(C_AddParalelaCota)==0)	{ return "A\u2014ADIR PARALELA COTA";}
		else if(comando.indexOf(C_AddP3PPEnd)==0){ return "A\u2014ADIR PERP TRES PUNTOS FIN"; }
		else if(comando.indexOf(C_AddPuntoInverso)==0){ return "A\u2014ADIR PUNTO INVERSO"; }
		else if(comando.indexOf(C_AddP3PPoint)==0){ return "A\u2014ADIR PERP TRES PUNTOS"; }
		else if(comando.indexOf(C_AddTransfInvers)==0){ return "CIRCUNFERENCIA DE AUTOINVERSION"; }
		else if(comando.indexOf(C_AddRectaTanPC)==0){ return "A\u2014ADIR TANGENTE DESDE UN PUNTO"; }
		
		else if(comando.indexOf(C_DecrPunto)==0){ return "DECREMENTAR TAMA\u2014O PUNTO"; }
		else if(comando.indexOf(C_IncrPunto)==0){ return "INCREMENTAR TAMA\u2014O PUNTO"; }
		
		else if(comando.indexOf(C_ClearLastElement)==0){ return "BORRAR ULTIMO ELEMENTO"; }
		else if(comando.indexOf(C_ClearPizarra)==0){ return "BORRAR TODO"; 			 }
		else if(comando.indexOf(C_UnClearPizarra)==0){ return "ANTIBORRAR TODO"; 			 }
		else if(comando.indexOf(C_Cambiar_Propiedad_Objeto)==0){ return "CAMBIAR PROPIEDAD OBJETO"; }
		
		else if(comando.indexOf(C_RepeatCommand)==0){ return "MODO REPETIR COMANDOS"; 		}
		else if(comando.indexOf(C_MoveCommand)==0){ return "MODO MOVER ELEMENTO ACTIVO"; 	}		
		else if(comando.indexOf(C_SelectCommand)==0){ return "MODO SELECCIONAR ELEMENTO"; 	}
		else if(comando.indexOf(C_CAMBIAR_COLOR)==0){ return "CAMBIAR COLOR"; }
		
		else if(comando.indexOf(C_SwitchVerTextoAll)==0){ return "VISUALIZACION TEXTO"; 	}
		else if(comando.indexOf(C_ChangeTexto)==0){ return "CAMBIAR TEXTO"; 			 }    	
		else if(comando.indexOf(C_LabelTexto)==0){ return "ETIQUETAR AUTOMATICAMENTE"; 			 }
		else if(comando.indexOf(C_Down)==0){ return "VENTANA ABAJO"; 			 }
		else if(comando.indexOf(C_Left)==0){ return "VENTANA IZQUIERDA"; 			 }
		else if(comando.indexOf(C_Right)==0){ return "VENTANA DERECHA"; 			 }
		else if(comando.indexOf(C_Reset)==0){ return "VENTANA INICIAL"; 			 }
		else if(comando.indexOf(C_Up)==0){ return "VENTANA ARRIBA"; 			 }
    	else 	{ return comando; }    	
    	
    }
    
}
