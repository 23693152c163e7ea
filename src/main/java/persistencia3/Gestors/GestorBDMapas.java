package persistencia3.Gestors;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import persistencia3.GettersSetters.Mapa;
import persistencia3.GettersSetters.Objectemapa;
import persistencia3.GettersSetters.ObjectemapaId;
import persistencia3.GettersSetters.Robot;
import persistencia3.HibernateUtil;

/**
 * Every public method opens its own session from HibernateUtil. Only guardaMapa and
 * guardaObjecteMapa share the sesion and tx fields, so on one instance each of those calls must
 * finish before the next begins.
 */
public class GestorBDMapas {
	private Session sesion;
	private Transaction tx;

	public void insertarMapa(Mapa mapa) {
		guardaMapa(mapa);
	}

	/**
	 * Each map is deleted in its own session and transaction through borrarMapa. A failure there
	 * is printed and the loop goes on with the next map. An empty list deletes nothing.
	 */
	public void borrarMapasUsuario(long idUsuari) {
		List listaMapas = getListaMapas(idUsuari);
		Iterator it = listaMapas.iterator();
		while (it.hasNext()) {
			Mapa mapa = (Mapa) it.next();
			borrarMapa(mapa);
		}
	}

	/**
	 * Metode que obte els mapes cnstruits
	 * per un usuari concret
	 * @param idUsuari
	 * @return Llista de mapes que ha construit l'usuari
	 */
	public List getListaMapas(long idUsuari) {
		Session session = HibernateUtil.getSessionFactory().openSession();

		session.beginTransaction();

		// idUsuari is a long, so the concatenation can only add a numeric literal to the query.
		List result = session.createQuery("from Mapa where idUsuari=" + idUsuari).list();
		System.out.println(idUsuari);

		session.getTransaction().commit();
		session.close();

		return result;
	}

	/**
	 * Metode que obte una llista de codis i noms de robot
	 * del usuari en concret, d'aquesta forma podrem mostrar-los
	 * per editar o esborrar-los
	 * @param idUsuari
	 * @return Llista de String[2] = { nom, codi }
	 */
	public List getLlistaCodisRobotUsuari(long idUsuari) {
		Session session = HibernateUtil.getSessionFactory().openSession();

		session.beginTransaction();
		// Each row of the result is an Object[] with nom at index 0 and codi at index 1. Only
		// robots on maps owned by this user are included.
		String consulta = "select  robot.nom,robot.codi FROM Robot robot,Mapa mapa   where robot.id.idMapa=mapa.idMapa AND mapa.usuari.idUsuari=" + idUsuari;
		List result = session.createQuery(consulta).list();

		session.getTransaction().commit();
		session.close();

		return result;
	}

	/**
	 * The id must exist. If it does not, uniqueResult gives null and the first loop throws
	 * NullPointerException.
	 */
	public Mapa getMapa(long idMapa) {
		Session session = HibernateUtil.getSessionFactory().openSession();

		session.beginTransaction();

		// Obtenim mapa
		Mapa mapa = (Mapa) session.createQuery("from Mapa where idMapa=" + idMapa).uniqueResult();

		session.getTransaction().commit();

		// netego el mapa per evitar el error 
		Iterator it = mapa.getObjectemapas().iterator();
		while (it.hasNext()) {
			Objectemapa objecte = (Objectemapa) it.next();
			objecte.obtenirValorsIdObjecte();
			objecte.setMapa(null); // no la necesitem
		}
		it = mapa.getRobots().iterator();
		while (it.hasNext()) {
			Robot robot = (Robot) it.next();
			robot.obtenirValorsIdObjecte();
			robot.setMapa(null); // no la necesitem
		}
		// no necessitem algunes dades
		mapa.setUsuari(null);
		session.close();
		return mapa;
	}

	/**
	 * Metode que crea una sessio i borra la instancia del mapa donat
	 * @param mapa a borrar
	 * @return cert o fals (si ha funcionat o no)
	 */
	public boolean borrarMapa(Mapa mapa) {
		// Returns false on any exception, after printing it and rolling back. The session is closed
		// either way.
		Session session = null;
		try {
			session = HibernateUtil.getSessionFactory().openSession();
			session.beginTransaction();
			session.delete(mapa);
			session.getTransaction().commit();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			if (session != null && session.getTransaction().isActive()) {
				session.getTransaction().rollback();
			}
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return false;
	}

	public void borrarObjecte(Objectemapa obj) {
		//hauria de borrar objecte de la BD
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		session.delete(obj);
		session.getTransaction().commit();
		session.close();

	}

	public void borrarTotsObjectesMapa(long idMapa) {
		//hauria de borrar els objectes del mapa de la BD
		if (idMapa > 0) {
			Session session = HibernateUtil.getSessionFactory().openSession();
			session.beginTransaction();
			System.out.println("Borrant objectes amb idMapa:" + idMapa);
			Query query = session.createQuery("delete  from Objectemapa where idMapa=" + idMapa);
			query.executeUpdate();
			session.getTransaction().commit();
			session.close();
		}

	}

	public void borrarTotsRobotsMapa(long idMapa) {
		//hauria de borrar els robots del mapa de la BD
		if (idMapa > 0) {
			Session session = HibernateUtil.getSessionFactory().openSession();
			session.beginTransaction();
			System.out.println("Borrant robots amb idMapa:" + idMapa);
			Query query = session.createQuery("delete  from Robot where idMapa=" + idMapa);
			query.executeUpdate();

			session.getTransaction().commit();
			session.close();
		}

	}

	public Mapa guardarMapa3(Mapa mapa) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();

		// These deletes commit in separate sessions before this save. If saveOrUpdate fails, the
		// old objects and robots are already gone.
		if (mapa.getIdMapa() != null) {
			borrarTotsObjectesMapa(mapa.getIdMapa());
		}
		if (mapa.getIdMapa() != null) {
			borrarTotsRobotsMapa(mapa.getIdMapa());
		}

		//s'actualitza el mapa en cada objecte
		Iterator it = mapa.getObjectemapas().iterator();
		while (it.hasNext()) {
			Objectemapa o = (Objectemapa) it.next();
			o.setMapa(mapa);
		}

		session.saveOrUpdate(mapa);
		session.getTransaction().commit();
		session.close();
		return mapa;
	}

	public Mapa guardarMapa2(Mapa mapa) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		//si es nou es crea el mapa nou, si s'ha de modificar s'actualitza. En el primer cas el id del mapa serà null
		session.saveOrUpdate(mapa);
		System.err.println("SIZE ROBOTS: " + mapa.getRobots().size());
		borrarTotsRobotsMapa(mapa.getIdMapa());
		Iterator it = mapa.getRobots().iterator();
		while (it.hasNext()) {
			Robot robot = (Robot) it.next();
			robot.setMapa(mapa);
			// The key is (posicioInicialX, posicioInicialY, idMapa). Two robots with the same
			// start cell on one map get equal keys.
			robot.crearIdObjecte();
			System.out.println(robot.getId().getIdMapa() + " " + robot.getId().getPosicioInicialX() + " " + robot.getId().getPosicioInicialY());
			session.save(robot);
		}

		Objectemapa obj;
		// eliminar tots els objectes de mapa de la BD i tornar-los a guardar
		borrarTotsObjectesMapa(mapa.getIdMapa());
		it = mapa.getObjectemapas().iterator();
		while (it.hasNext()) {
			obj = (Objectemapa) it.next();
			obj.setMapa(mapa);
			obj.crearIdObjecte();
			session.save(obj);
		}
		session.getTransaction().commit();
		session.close();
		return mapa;
	}

	public long guardaMapa(Mapa mapa) throws HibernateException {
		long id = 0;
		try {
			iniciaOperacion();
			// The cast assumes the identifier that save returns is a Long.
			id = (Long) sesion.save(mapa);
			tx.commit();
		} catch (HibernateException he) {
			// manejaExcepcion always throws its own wrapper, so the caller gets that wrapper and
			// never the original exception. The session is closed in finally either way.
			manejaExcepcion(he);
			throw he;
		} finally {
			try {
				sesion.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return id;
	}

	public long guardaObjecteMapa(Objectemapa obj) throws HibernateException {
		long id = 0;

		try {
			iniciaOperacion();
			id = ((ObjectemapaId) sesion.save(obj)).getIdMapa();
			tx.commit();
		} catch (HibernateException he) {
			manejaExcepcion(he);
			throw he;
		} finally {
			try {
				sesion.close();
				System.out.println("Tancant sessio");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return id;

	}

	private void iniciaOperacion() throws HibernateException {
		sesion = HibernateUtil.getSessionFactory().openSession();
		tx = sesion.beginTransaction();
	}

	/**
	 * Rolls back the shared tx and always throws.
	 */
	private void manejaExcepcion(HibernateException he) throws HibernateException {
		tx.rollback();
		throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
	}

	/**
	 * Prints the map names of user 1.
	 */
	public static void main(String[] args) {
		GestorBDMapas dao = new GestorBDMapas();
		List<Mapa> lista = dao.getListaMapas(1);
		Iterator it = lista.iterator();
		while (it.hasNext()) {
			Mapa mapa = (Mapa) it.next();
			System.out.println(mapa.getNomMapa());
		}

	}

}
