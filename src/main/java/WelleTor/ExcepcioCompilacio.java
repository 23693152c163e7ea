/*
 * An exception that keeps its message a second time in the msg field, and afegirAMissatge appends
 * text to that field.
 */
package WelleTor;

public class ExcepcioCompilacio extends Exception
{
    String msg = "";
    public ExcepcioCompilacio(String msg)
    {
        super(msg);
        this.msg = msg;
    }
    
    public void afegirAMissatge(String msg)
    {
        this.msg = this.msg +  msg;
    }
}
