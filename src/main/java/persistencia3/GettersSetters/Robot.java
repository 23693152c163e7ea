/*
 * A robot on a map with a name, start direction and code. Its key is the map id plus starting
 * cell, held in a RobotId, while the loose start coordinates are a working copy moved into and out
 * of that key.
 */
package persistencia3.GettersSetters;

import java.io.Serializable;

public class Robot  implements Serializable {

	 private RobotId id;
     private Mapa mapa;
     private String nom;
     private Integer direccioInicial;
     private String codi;
     private int posicioInicialX; //s'utilitzara aquetca propietat per escriure i llegir guardant despres en l'Objecte 
     private int posicioInicialY;
     
     /**
      * Rebuilds the key from the loose coordinates and mapa's id; guardarMapa2 saves the map first
      * so the id is filled, and a null map or null map id throws.
      */
     public void crearIdObjecte(){
     	id=new RobotId();
     	id.setIdMapa(mapa.getIdMapa());
     	id.setPosicioInicialX(posicioInicialX);
     	id.setPosicioInicialY(posicioInicialY);
     }
     
     /**
      * Copies coordinates out of the loaded key; id must be non-null, as it is for robots read
      * back in getMapa.
      */
     public void obtenirValorsIdObjecte(){
     	
     	this.posicioInicialX=id.getPosicioInicialX();
     	this.posicioInicialY=id.getPosicioInicialY();
     	
     } 

     public Robot() {
     }

    public Robot(RobotId id, Mapa mapa) {
        this.id = id;
        this.mapa = mapa;
    }
    public Robot(RobotId id, Mapa mapa, String nom, Integer direccioInicial, String codi) {
       this.id = id;
       this.mapa = mapa;
       this.nom = nom;
       this.direccioInicial = direccioInicial;
       this.codi = codi;
    }
   
    public RobotId getId() {
        return this.id;
    }
    
    public void setId(RobotId id) {
        this.id = id;
    }
    public Mapa getMapa() {
        return this.mapa;
    }
    
    public void setMapa(Mapa mapa) {
        this.mapa = mapa;
    }
    public String getNom() {
        return this.nom;
    }
    
    public void setNom(String nom) {
        this.nom = nom;
    }
    public Integer getDireccioInicial() {
        return this.direccioInicial;
    }
    
    public void setDireccioInicial(Integer direccioInicial) {
        this.direccioInicial = direccioInicial;
    }
    public String getCodi() {
        return this.codi;
    }
    
    public void setCodi(String codi) {
        this.codi = codi;
    }




}
