/*
 * Composite key for a robot: map id plus starting X and Y, so two robots on one map starting on
 * the same cell share a key.
 */
package persistencia3.GettersSetters;

import java.io.Serializable;

public class RobotId implements Serializable {

    private int posicioInicialX;
    private int posicioInicialY;
    private long idMapa;

    public RobotId() {
    }

    public RobotId( int posicioInicialX, int posicioInicialY, long idMapa) {
        this.posicioInicialX = posicioInicialX;
        this.posicioInicialY = posicioInicialY;
        this.idMapa = idMapa;
    }

    public int getPosicioInicialX() {
        return this.posicioInicialX;
    }
    
    public void setPosicioInicialX(int posicioInicialX) {
        this.posicioInicialX = posicioInicialX;
    }
    public int getPosicioInicialY() {
        return this.posicioInicialY;
    }
    
    public void setPosicioInicialY(int posicioInicialY) {
        this.posicioInicialY = posicioInicialY;
    }
    public long getIdMapa() {
        return this.idMapa;
    }
    
    public void setIdMapa(long idMapa) {
        this.idMapa = idMapa;
    }

   
    /**
     * Compares all three fields; together with hashCode it lets sets and Hibernate treat keys with
     * equal values as the same row.
     */
    @Override
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof RobotId) ) return false;
		 RobotId castOther = ( RobotId ) other; 
         
		 return (this.getPosicioInicialX()==castOther.getPosicioInicialX())
 && (this.getPosicioInicialY()==castOther.getPosicioInicialY())
 && (this.getIdMapa()==castOther.getIdMapa());
   }
   
    @Override
    public int hashCode() {
        // Mixes X, Y and the int-cast map id with multiplier 37; for X=0, Y=0, id=5: 17*37 = 629,
        // 629*37 = 23273, 23273*37+5 = 861106.
        int result = 17;
        
        result = 37 * result + this.getPosicioInicialX();
        result = 37 * result + this.getPosicioInicialY();
        result = 37 * result + (int) this.getIdMapa();
        return result;
   }

}
