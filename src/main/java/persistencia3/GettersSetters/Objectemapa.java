/*
 * A single object placed on a map, with a type code and a grid position whose persisted form lives
 * in a separate composite key.
 */
package persistencia3.GettersSetters;

import java.io.Serializable;

public class Objectemapa implements Serializable{

	private ObjectemapaId id;
	private Mapa mapa;
	private int tipus;
	private int posicioX;
	private int posicioY;

    public Objectemapa() {
    }
   
    /**
     * Builds the key from the loose position fields and the map's id, so mapa must be set first,
     * as guardarMapa2 does; a null map or null map id throws.
     */
    public void crearIdObjecte(){
    	id=new ObjectemapaId();
    	id.setIdMapa(mapa.getIdMapa());
    	id.setPosicioX(posicioX);
    	id.setPosicioY(posicioY);
    }
    
    public void obtenirValorsIdObjecte(){
    	
    	this.posicioX=id.getPosicioX();
    	this.posicioY=id.getPosicioY();
    	
    } 

    public Objectemapa(ObjectemapaId id, Mapa mapa, int tipus) {
        this.id = id;
        this.mapa = mapa;
        this.tipus = tipus;
    }
   
    public ObjectemapaId getId() {
        return this.id;
    }
    
    public void setId(ObjectemapaId id) {
        this.id = id;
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

	
}
