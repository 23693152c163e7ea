/*
 * Ties a name and a code string to one Robot. It is Serializable with a no-argument constructor
 * and getter and setter pairs, and idprograma is set only through its setter.
 */
package persistencia3;

import java.io.Serializable;

public class Programa implements Serializable {

    private Integer idprograma;
    private Robot robot;
    private String nom;
    private String codi;

    public Programa() {
    }

    /**
     * Stores the three values as passed; idprograma stays null until setIdprograma is called.
     */
    public Programa(Robot robot, String nom, String codi) {
        this.robot = robot;
        this.nom = nom;
        this.codi = codi;
    }
    
    public Integer getIdprograma() {
        return this.idprograma;
    }

    public void setIdprograma(Integer idprograma) {
        this.idprograma = idprograma;
    }    

    public Robot getRobot() {
        return this.robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }    

    public String getNom() {
        return this.nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }    

    public String getCodi() {
        return this.codi;
    }

    public void setCodi(String codi) {
        this.codi = codi;
    }

}
