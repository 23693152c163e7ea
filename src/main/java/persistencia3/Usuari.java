/*
 * A user record that extends Persona and also keeps a separate Persona reference, a password
 * string and a set of Mapa objects. It is Serializable with a no-argument constructor and getter
 * and setter pairs; idUsuari is set only through its setter.
 */
package persistencia3;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Usuari extends Persona implements Serializable {   
    
    private Long idUsuari;
    private Persona persona;
    private String password;
    private Set<Mapa> mapas = new HashSet<Mapa>(0);

    public Usuari() {
        
    }
    
    /**
     * No super call is written, so Persona's no-argument constructor runs first; the set of maps
     * stays empty.
     */
    public Usuari(Persona persona, String password) {
        this.persona = persona;
        this.password = password;
    }

    /**
     * Replaces the empty set of maps with the set passed, which the getter then returns itself.
     */
    public Usuari(Persona persona, String password, Set<Mapa> mapas) {
        this.persona = persona;
        this.password = password;
        this.mapas = mapas;
    }
    
    public Long getIdUsuari() {
        return this.idUsuari;
    }
    
    public void setIdUsuari(Long idUsuari) {
        this.idUsuari = idUsuari;
    }
    
    public Persona getPersona() {
        return this.persona;
    }
    
    public void setPersona(Persona persona) {
        this.persona = persona;
    }
    
    public String getPassword() {
        return this.password;
    }
    
    public void setPassword(String password) {
        this.password = password;
    }
    
    public Set<Mapa> getMapas() {
        return this.mapas;
    }

    public void setMapas(Set<Mapa> mapas) {
        this.mapas = mapas;
    }
    
}
