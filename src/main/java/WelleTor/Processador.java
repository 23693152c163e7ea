/*
 * Bundles a list of floats and a list of instructions that the constructor receives; the getters
 * return those same lists, so any change made through them reaches the caller's lists.
 */
package WelleTor;

import java.util.ArrayList;

public class Processador
{
    private ArrayList<Float> memoriaRAM;
    private ArrayList<Instruccio> arrayInstruccions;
    /**
     * Starts empty and changes only through setError.
     */
    private String error = "";
    
    public Processador(ArrayList<Float> memoriaRAM, ArrayList<Instruccio> arrayInstruccions)
    {
        this.memoriaRAM = memoriaRAM;
        this.arrayInstruccions = arrayInstruccions;
    }
    public ArrayList<Instruccio> getInstruccions()
    {
        
        return this.arrayInstruccions;
    }
    
    public ArrayList<Float> getMemoraRAM()
    {
        return this.memoriaRAM;
    }
    
    public void setError(String error)
    {
        this.error = error;
    }
}
