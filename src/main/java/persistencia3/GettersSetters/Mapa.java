/*
 * Holds one map row: its id, owning user, name, and the sets of map objects and robots placed on
 * it. The DB manager saves and loads the map as a whole, linking each child back to it through
 * setMapa before saving.
 */
package persistencia3.GettersSetters;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Mapa implements Serializable {

	/**
	 * Null until the map is first saved; guardarMapa3 uses null here to tell a new map from one
	 * whose old children must be deleted.
	 */
	private Long idMapa;
	private Usuari usuari;
	private String nomMapa;
	private Set<Objectemapa> objectemapas = new HashSet<>(0);
	private Set<Robot> robots = new HashSet<>(0);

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
