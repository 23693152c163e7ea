package persistencia3.GettersSetters;

import java.io.Serializable;

/**
 * The user that owns maps. idUsuari stays null until the user is saved.
 */
public class Usuari implements Serializable {

	private Long idUsuari;
	private String email;

	public Usuari() {
	}

	public Long getIdUsuari() {
		return this.idUsuari;
	}

	public void setIdUsuari(Long idUsuari) {
		this.idUsuari = idUsuari;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
