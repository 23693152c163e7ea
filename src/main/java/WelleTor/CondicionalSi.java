/*
 * Describes one conditional block for a caller that builds instruction lists: it keeps the
 * instructions of the condition part, one instruction for the alternative part, three int indexes
 * marking where each part starts or ends, a conjunctive or disjunctive flag, and a memory position
 * to resume at after jumps. Every field is set and read through plain setters and getters, so the
 * caller decides the order in which they are filled.
 */
package WelleTor;

import java.util.ArrayList;
import java.util.Iterator;

public class CondicionalSi 
{
    /**
     * The two values tipusLogica can take; setConjuntiva and setDisjuntiva are the only methods
     * that change it.
     */
    public static final int CONJUNTIVA = 1;
    public static final int DISJUNTIVA = 2;
   
    //Tipus d'instruccions que tindrà el SI
    private ArrayList<Instruccio> siInstruccions;  
    private Instruccio sinoInstruccio;
    
    //Indexs que ens informen d'on comença i d'on acaba cada secció del SI.
    private int iSi = 0;
    /**
     * Starts at -1 while iSi and iFiSi start at 0, and keeps -1 until setPosicioInstruccioSINO is
     * called.
     */
    private int iSino = -1;
    private int iFiSi = 0;
    private int tipusLogica = CONJUNTIVA;
    
    //Posició de memoriaRAM per on hauria d'anar el programa despres d'executar JMPs
    //quan es trova un CondicionalSI
    private int pmDespresSalts = 0;

    public CondicionalSi()
    {
    }
    public int getPMDespresSalts()
    {
        return pmDespresSalts;
    }
     public void setPMDespresSalts(int posicio)
    {
        pmDespresSalts = posicio;
    }
    
    public void setConjuntiva()
    {
        tipusLogica = CONJUNTIVA;
    }
    
    public void setDisjuntiva()
    {
        tipusLogica = DISJUNTIVA;
    }
    
    public int getLogica()
    {
        return tipusLogica;
    }
    
    
    /**
     * Gives every instruction in the list the same Operand object, not copies, so a later change
     * to that operand shows in all of them; an empty list does nothing, and an element that is not
     * an Instruccio makes the cast throw ClassCastException.
     */
    public static void setOperand1AInstruccions(Operand operand1, ArrayList instruccions)
    {
        Iterator it = instruccions.iterator();
        while(it.hasNext())
        {
            Instruccio i = (Instruccio) it.next();
            i.setOperand1(operand1);
        }
    }
    
    public void setSinoInstruccio(Instruccio instruccio)
    {
        sinoInstruccio = instruccio;
    }
    public Instruccio getSinoInstruccio()
    {
        return sinoInstruccio;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getSiInstruccions; the field stays null until this is called.
     */
    public void setSiInstruccions(ArrayList instruccions)
    {
        siInstruccions = instruccions;
    }
    public ArrayList getSiInstruccions()
    {
        return siInstruccions;
    }
    
    public void setPosicioInstruccioSI(int pos)
    {
        iSi = pos;
    }
     public void setPosicioInstruccioSINO(int pos)
    {
        iSino = pos;
    }
     public void setPosicioInstruccioFISI(int pos)
    {
        iFiSi = pos;
    }
    
    public int getPosicioInstruccioSI()
    {
        return iSi;
    }
    public int getPosicioInstruccioSINO()
    {
        return iSino;
    }
    public int getPosicioInstruccioFISI()
    {
        return iFiSi;
    }
    
}
