package persistencia3.Gestors;

import org.hibernate.Query;
import org.hibernate.Session;

import persistencia3.GettersSetters.Usuari;
import persistencia3.HibernateUtil;

/**
 * Each method opens, commits and closes its own session.
 */
public class GestorBDUsuaris {

	/**
	 * Metode que obre una sessio i mira si existeix l'usuari
	 * @param email de l'usuari
	 * @return cert o fals es a dir, si existeix l'usuari
	 */
	public boolean existeixUsuari(String email) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		// obtinc un query per llançar una consulta
		Query consulta = session.createQuery("from Usuari where email=:email").setParameter("email", email);
		// si el size es 0 no ha existit l'usuari
		if (consulta.list().size() == 0) {
			session.getTransaction().commit();
			session.close();
			return false;
		}
		session.getTransaction().commit();
		session.close();
		return true;
	}

	/**
	 * Metode que s'encarrrega  guardar l'usuari i obrir sessio
	 * @param usuari a inserir o actualitzar
	 * @return cert o fals (si ha funcionat o no)
	 */
	public boolean inserirUsuari(Usuari usuari) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		try {
			// On an exception the transaction is rolled back, the session closed and false returned.
			session.saveOrUpdate(usuari);
		} catch (Exception e) {
			session.getTransaction().rollback();
			session.close();
			return false;
		}
		session.getTransaction().commit();
		session.close();
		return true;
	}

	/**
	 * Obte l'usuari amb l'email donat
	 * @param email de l'usuari
	 * @return instancia de l'usuari
	 */
	public Usuari getUsuari(String email) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		Query consulta = session.createQuery("from Usuari where email=:email").setParameter("email", email);
		// Gives null when no user has this email. Hibernate throws if more than one does.
		Usuari usuari = (Usuari) consulta.uniqueResult();
		session.getTransaction().commit();
		session.close();
		return usuari;
	}

}
