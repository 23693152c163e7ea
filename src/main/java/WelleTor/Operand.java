/*
 * Four numeric fields; the no-argument constructor leaves them all at 0, and toString prints them
 * in the order tipus, n, adressa, i.
 */
package WelleTor;

public class Operand {
    private int tipus = 0;
    private float n = 0.0f;
    private int adressa = 0;
    private int i = 0;
    
    /**
     * The parameters come in the order tipus, n, adressa, i; Instrucciobd stores the same four
     * values in the order Tipus, N, I, Adressa.
     */
    public Operand(int tipus, float n , int adressa, int i) {
        this.tipus = tipus;
        this.n = n;
        this.i = i;
        this.adressa = adressa;
    }

    public Operand() {
    }

    public String toString() {
        return "Tipus: " + tipus + " n: " + n + " adressa: " + adressa + " index: " + i;
    }
}
