/*
 * A named map that belongs to one Usuari and holds a set of Objectemapa objects and a set of Robot
 * objects. It is Serializable with a no-argument constructor and getter and setter pairs; idMapa
 * is set only through setIdMapa.
 */
package persistencia3;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Mapa implements Serializable {

    private Long idMapa;
    private Usuari usuari;
    private String nomMapa;
    /**
     * Both sets start empty, but the four-argument constructor and the setters replace them with
     * whatever set is passed, null included, and the getters return the stored set itself.
     */
    private Set<Objectemapa> objectemapas = new HashSet<Objectemapa>(0);
    private Set<Robot> robots = new HashSet<Robot>(0);

    public Mapa() {
    }

    public Mapa(Usuari usuari, String nomMapa, Set<Objectemapa> objectemapas, Set<Robot> robots) {
        this.usuari = usuari;
        this.nomMapa = nomMapa;
        this.objectemapas = objectemapas;
        this.robots = robots;
    }
    
    public Long getIdMapa() {
        return this.idMapa;
    }

    public void setIdMapa(Long idMapa) {
        this.idMapa = idMapa;
    }    

    public Usuari getUsuari() {
        return this.usuari;
    }

    public void setUsuari(Usuari usuari) {
        this.usuari = usuari;
    }    

    public String getNomMapa() {
        return this.nomMapa;
    }

    public void setNomMapa(String nomMapa) {
        this.nomMapa = nomMapa;
    }

    public Set<Objectemapa> getObjectemapas() {
        return this.objectemapas;
    }

    public void setObjectemapas(Set<Objectemapa> objectemapas) {
        this.objectemapas = objectemapas;
    }    

    public Set<Robot> getRobots() {
        return this.robots;
    }

    public void setRobots(Set<Robot> robots) {
        this.robots = robots;
    }    

}
