/*
 * Places one object on a Mapa with an int type and int X and Y coordinates. It is Serializable
 * with a no-argument constructor and getter and setter pairs; idObjecte is set only through its
 * setter.
 */
package persistencia3;

import java.io.Serializable;

public class Objectemapa implements Serializable {

    private Long idObjecte;
    private Mapa mapa;
    /**
     * The type and both coordinates are primitive ints, so an object made with the no-argument
     * constructor reads 0 for each, not null.
     */
    private int tipus;
    private int posicioX;
    private int posicioY;

    public Objectemapa() {
    }

    public Objectemapa(Mapa mapa, int tipus, int posicioX, int posicioY) {
        this.mapa = mapa;
        this.tipus = tipus;
        this.posicioX = posicioX;
        this.posicioY = posicioY;
    }
    
    public Long getIdObjecte() {
        return this.idObjecte;
    }

    public void setIdObjecte(Long idObjecte) {
        this.idObjecte = idObjecte;
    }    

    public Mapa getMapa() {
        return this.mapa;
    }

    public void setMapa(Mapa mapa) {
        this.mapa = mapa;
    }    

    public int getTipus() {
        return this.tipus;
    }

    public void setTipus(int tipus) {
        this.tipus = tipus;
    }    

    public int getPosicioX() {
        return this.posicioX;
    }

    public void setPosicioX(int posicioX) {
        this.posicioX = posicioX;
    }    

    public int getPosicioY() {
        return this.posicioY;
    }

    public void setPosicioY(int posicioY) {
        this.posicioY = posicioY;
    }

}
