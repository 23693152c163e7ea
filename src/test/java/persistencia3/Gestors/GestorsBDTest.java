/*
 * Runs GestorBDUsuaris and GestorBDMapas against a live database through Hibernate and checks both
 * their return values and the rows they leave behind. Emails get a System.nanoTime suffix, so each
 * test has its own user and maps. That keeps counts such as one map per user valid on a database
 * reused between runs. mapaAmbRobotIObjecte provides a saved map for the map tests, and files
 * counts rows with HQL, apart from the managers, to confirm deletions.
 */
package persistencia3.Gestors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;

import org.hibernate.Session;
import org.junit.jupiter.api.Test;

import persistencia3.HibernateUtil;
import persistencia3.GettersSetters.Mapa;
import persistencia3.GettersSetters.Objectemapa;
import persistencia3.GettersSetters.ObjectemapaId;
import persistencia3.GettersSetters.Robot;
import persistencia3.GettersSetters.RobotId;
import persistencia3.GettersSetters.Usuari;

/**
 * Contra la MariaDB que engega .ci/run (vegeu el README). Cada test fa servir el seu propi usuari.
 */
class GestorsBDTest {

	private final GestorBDUsuaris usuaris = new GestorBDUsuaris();
	private final GestorBDMapas mapas = new GestorBDMapas();

	private Usuari nouUsuari(String nom) {
		Usuari usuari = new Usuari();
		usuari.setEmail(nom + System.nanoTime() + "@prova.cat");
		assertTrue(usuaris.inserirUsuari(usuari));
		// Reads the user back by email so that the returned object carries the id the database
		// assigned.
		return usuaris.getUsuari(usuari.getEmail());
	}

	// un mapa nou amb un robot a (3,4) i un objecte a (5,6), desat per guardarMapa2
	private Mapa mapaAmbRobotIObjecte(Usuari usuari, String nom) {
		// The ids carry map id 0 and no Mapa; the later RobotId(3,4,idMapa) check expects
		// guardarMapa2 to fill in the real map id.
		Robot robot = new Robot(new RobotId(3, 4, 0), null, "r1", 1, "forward;end");
		robot.obtenirValorsIdObjecte();
		Objectemapa objecte = new Objectemapa(new ObjectemapaId(5, 6, 0), null, 2);
		objecte.obtenirValorsIdObjecte();
		Mapa mapa = new Mapa(usuari, nom, new HashSet<>(), new HashSet<>());
		mapa.getRobots().add(robot);
		mapa.getObjectemapas().add(objecte);
		return mapas.guardarMapa2(mapa);
	}

	// files de la taula de l'entitat que pertanyen al mapa
	private static long files(String entitat, long idMapa) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			// count(*) comes back as a Long, and e.id.idMapa reaches the map id inside the
			// composite key; the session is closed in finally even if the query throws.
			return (Long) session.createQuery("select count(*) from " + entitat + " e where e.id.idMapa=:idMapa")
					.setParameter("idMapa", idMapa).uniqueResult();
		} finally {
			session.close();
		}
	}

	@Test
	void usuaris() {
		String email = "usuari" + System.nanoTime() + "@prova.cat";
		assertFalse(usuaris.existeixUsuari(email));
		Usuari usuari = new Usuari();
		usuari.setEmail(email);
		assertTrue(usuaris.inserirUsuari(usuari));
		assertTrue(usuaris.existeixUsuari(email));
		Usuari llegit = usuaris.getUsuari(email);
		assertEquals(email, llegit.getEmail());
		// Expects inserirUsuari to set the generated id on the object passed in.
		assertEquals(usuari.getIdUsuari(), llegit.getIdUsuari());
		// An unknown email is expected to give null rather than throw.
		assertNull(usuaris.getUsuari("ningu" + email));
	}

	@Test
	void mapaDesatAmbRobotIObjecte() {
		Usuari usuari = nouUsuari("mapa");
		long idMapa = mapaAmbRobotIObjecte(usuari, "laberint").getIdMapa();

		List llista = mapas.getListaMapas(usuari.getIdUsuari());
		assertEquals(1, llista.size());
		assertEquals("laberint", ((Mapa) llista.get(0)).getNomMapa());

		List codis = mapas.getLlistaCodisRobotUsuari(usuari.getIdUsuari());
		assertEquals(1, codis.size());
		// Each code row is an Object array of robot name and program text.
		assertArrayEquals(new Object[] { "r1", "forward;end" }, (Object[]) codis.get(0));

		Mapa mapa = mapas.getMapa(idMapa);
		assertEquals("laberint", mapa.getNomMapa());
		Robot robot = mapa.getRobots().iterator().next();
		// The whole composite id is compared, so this relies on RobotId equality.
		assertEquals(new RobotId(3, 4, idMapa), robot.getId());
		assertEquals(1, robot.getDireccioInicial());
		Objectemapa objecte = mapa.getObjectemapas().iterator().next();
		assertEquals(new ObjectemapaId(5, 6, idMapa), objecte.getId());
		assertEquals(2, objecte.getTipus());
	}

	@Test
	void mapesObjectesIBuidat() {
		Usuari usuari = nouUsuari("objectes");
		Mapa mapa = new Mapa(usuari, "buit", null, null);
		long idMapa = mapas.guardaMapa(mapa);
		assertTrue(idMapa > 0);
		Mapa altre = new Mapa(usuari, "insertat", null, null);
		mapas.insertarMapa(altre);
		// insertarMapa's result is not checked, so the id set on the object is what shows the
		// insert happened.
		assertNotNull(altre.getIdMapa());
		assertEquals(2, mapas.getListaMapas(usuari.getIdUsuari()).size());

		Objectemapa objecte = new Objectemapa(new ObjectemapaId(1, 2, idMapa), mapa, 7);
		// guardaObjecteMapa is expected to return the map id taken from the object's key.
		assertEquals(idMapa, mapas.guardaObjecteMapa(objecte));
		assertEquals(1, mapas.getMapa(idMapa).getObjectemapas().size());
		mapas.borrarObjecte(objecte);
		assertEquals(0, files("Objectemapa", idMapa));

		long idPle = mapaAmbRobotIObjecte(usuari, "ple").getIdMapa();
		mapas.borrarTotsObjectesMapa(idPle);
		assertEquals(0, files("Objectemapa", idPle));
		// Deleting the objects must leave the robot, hence one Robot row before
		// borrarTotsRobotsMapa.
		assertEquals(1, files("Robot", idPle));
		mapas.borrarTotsRobotsMapa(idPle);
		assertEquals(0, files("Robot", idPle));
	}

	@Test
	void borrarMapesAmbElsSeusRobotsIObjectes() {
		Usuari usuari = nouUsuari("borrar");
		long idMapa = mapaAmbRobotIObjecte(usuari, "un").getIdMapa();
		Mapa mapa = (Mapa) mapas.getListaMapas(usuari.getIdUsuari()).get(0);
		// borrarMapa must also remove the map's robots and objects, which the summed row counts
		// check.
		assertTrue(mapas.borrarMapa(mapa));
		assertTrue(mapas.getListaMapas(usuari.getIdUsuari()).isEmpty());
		assertEquals(0, files("Robot", idMapa) + files("Objectemapa", idMapa));

		long id1 = mapaAmbRobotIObjecte(usuari, "primer").getIdMapa();
		long id2 = mapaAmbRobotIObjecte(usuari, "segon").getIdMapa();
		// Two maps check that every map of the user goes, not only the first.
		mapas.borrarMapasUsuario(usuari.getIdUsuari());
		assertTrue(mapas.getListaMapas(usuari.getIdUsuari()).isEmpty());
		assertEquals(0, files("Robot", id1) + files("Objectemapa", id1) + files("Robot", id2) + files("Objectemapa", id2));
	}
}
