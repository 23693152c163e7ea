/*
 * Plain holder for a named piece of code linked to a robot by its id.
 */
package persistencia3.GettersSetters;

import java.io.Serializable;

public class Programa  implements Serializable {


     /**
      * Left null by both constructors, so a new instance has no key until one is set.
      */
     private Integer idprograma;
     private String nom;
     private String codi;
     /**
      * Refers to the robot by id rather than by object reference, unlike Robot and Objectemapa,
      * which hold their Mapa directly.
      */
     private Long idRobot;

    public Programa() {
    }

    public Programa(String nom, String codi, Long idRobot) {
       this.nom = nom;
       this.codi = codi;
       this.idRobot = idRobot;
    }
   
    public Integer getIdprograma() {
        return this.idprograma;
    }
    
    public void setIdprograma(Integer idprograma) {
        this.idprograma = idprograma;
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
    public Long getIdRobot() {
        return this.idRobot;
    }
    
    public void setIdRobot(Long idRobot) {
        this.idRobot = idRobot;
    }




}
