/*
 * Composite key for a map object: map id plus X and Y cell, so two objects on the same map and
 * cell count as the same key.
 */
package persistencia3.GettersSetters;

import java.io.Serializable;

public class ObjectemapaId implements Serializable {

    private int posicioX;
    private int posicioY;
    private long idMapa;

    public ObjectemapaId() {
    }

    public ObjectemapaId( int posicioX, int posicioY, long idMapa) {
        this.posicioX = posicioX;
        this.posicioY = posicioY;
        this.idMapa = idMapa;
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
    public long getIdMapa() {
        return this.idMapa;
    }
    
    public void setIdMapa(long idMapa) {
        this.idMapa = idMapa;
    }

   
    /**
     * Equal only when all three fields match; with hashCode this lets sets and Hibernate treat
     * keys holding equal values as one row.
     */
    @Override
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ObjectemapaId) ) return false;
		 ObjectemapaId castOther = ( ObjectemapaId ) other; 
         
		 return (this.getPosicioX()==castOther.getPosicioX())
 && (this.getPosicioY()==castOther.getPosicioY())
 && (this.getIdMapa()==castOther.getIdMapa());
   }
   
    @Override
    public int hashCode() {
        // Folds X, Y and the int-cast map id in with multiplier 37; for X=1, Y=2, id=3: 17*37+1 =
        // 630, 630*37+2 = 23312, 23312*37+3 = 862547.
        int result = 17;
        
        result = 37 * result + this.getPosicioX();
        result = 37 * result + this.getPosicioY();
        result = 37 * result + (int) this.getIdMapa();
        return result;
   }


}
