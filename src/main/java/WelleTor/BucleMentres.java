/*
 * Holds an int memory position and an expression string, both set once in the constructor and
 * afterwards only read through the two getters.
 */
package WelleTor;

public class BucleMentres
{
    private int posMemIniciBucle = 0;
    private String expressio = "";
    
    
    public BucleMentres(int posMemI,String expressio)
    {
        this.posMemIniciBucle = posMemI;
        this.expressio = expressio;
    }
    
    public String getExpressio()
    {
        return expressio;
    }
    public int getPosicioMemoria()
    {
        return this.posMemIniciBucle;
    }
}
