/*
 * Pairs an Integer position with a Float value for one Robot, the same element type as the list of
 * floats held by Processador. It is Serializable with a no-argument constructor and getter and
 * setter pairs, and idmemoriaram is set only through its setter.
 */
package persistencia3;

import java.io.Serializable;

public class Memoriaram implements Serializable {

    private Integer idmemoriaram;
    private Robot robot;
    private Integer posicioMemoria;
    private Float dada;

    public Memoriaram() {
    }

    /**
     * Sets the robot, position and value; idmemoriaram stays null.
     */
    public Memoriaram(Robot robot, Integer posicioMemoria, Float dada) {
        this.robot = robot;
        this.posicioMemoria = posicioMemoria;
        this.dada = dada;
    }
    
    public Integer getIdmemoriaram() {
        return this.idmemoriaram;
    }

    public void setIdmemoriaram(Integer idmemoriaram) {
        this.idmemoriaram = idmemoriaram;
    }    

    public Robot getRobot() {
        return this.robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }    

    public Integer getPosicioMemoria() {
        return this.posicioMemoria;
    }

    public void setPosicioMemoria(Integer posicioMemoria) {
        this.posicioMemoria = posicioMemoria;
    }    

    public Float getDada() {
        return this.dada;
    }

    public void setDada(Float dada) {
        this.dada = dada;
    }

}
