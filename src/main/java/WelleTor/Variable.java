package WelleTor;

//Classe de Variable, que conté el nom de la variable i el seu valor

public class Variable
{
    private String nomVariable;
    /**
     * Starts as an empty string rather than null, so toString never prints "null" for it.
     */
    private String subEtiqueta = "";
    private int valor;
    
    public Variable(String nom, int valor)
    {
        nomVariable = nom;
        this.valor = valor;
    }
    
    //Metode que retorna cert si el nom passat per paràmetre és el nom de la variable
    public boolean esValor(String nom)
    {
        // The comparison is exact and case-sensitive. A null name throws NullPointerException.
        if (nom.equals(this.nomVariable)) return true;
        return false;
    }
    public int getValor()
    {
        return valor;
    }
     public String getNom()
    {
        return nomVariable;
    }
     public void setValor(int valor)
     {
         this.valor = valor;
     }
     
     public String getSubEtiqueta()
     {
         return this.subEtiqueta;
     }
     
     public void setSubEtiqueta(String etiqueta)
     {
         this.subEtiqueta=etiqueta;
     }
     
     public String toString()
     {
         return "Var: " + nomVariable + " subetiqueta: " + subEtiqueta + " - " + valor;
     }
}
