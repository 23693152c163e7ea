/*
 * Compiles small robot programs with Compilador and checks the JSON it produces: the error text,
 * the instruction list and the user part of RAM. compila runs compilaCodiStr and then parses
 * getInstruccionsJSON. instruccio flattens one instruction into a string of type, subtype and
 * three operands. assertInstruccions first requires an empty error and then compares those strings
 * in order. In the expected strings, jump and call targets are indices in that instruction list,
 * and variables take RAM addresses from 10 up.
 */
package WelleTor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class CompiladorTest {

  // tres instruccions buides, com les escriu Instruccio sense operands
  private static final String BUIT = " [0 0.0 0 0] [0 0.0 0 0] [0 0.0 0 0]";

  /**
   * A new Compilador on each call keeps one program's state out of the next, and the JSON text is
   * parsed into a tree so that fields can be read by name.
   */
  private static JsonObject compila(String codi) {
    Compilador compilador = new Compilador();
    compilador.compilaCodiStr(codi);
    return JsonParser.parseString(compilador.getInstruccionsJSON()).getAsJsonObject();
  }

  // "tipus subTipus [tipus n adressa i] x3" de la instruccio k
  private static String instruccio(JsonObject processador, int k) {
    JsonObject ins = processador.getAsJsonArray("arrayInstruccions").get(k).getAsJsonObject();
    String str = ins.get("tipus").getAsString() + " " + ins.get("subTipus").getAsString();
    for (int o = 1; o <= 3; o++) {
      JsonObject op = ins.getAsJsonObject("operand" + o);
      // n is read as a float, so a literal 2 prints as 2.0. Each operand adds a bracket with a
      // leading space, which is why BUIT starts with a space and why an empty subTipus shows as a
      // double space.
      str += " [" + op.get("tipus").getAsInt() + " " + op.get("n").getAsFloat() + " " + op.get("adressa").getAsInt() + " " + op.get("i").getAsInt() + "]";
    }
    return str;
  }

  private static void assertInstruccions(JsonObject processador, String... esperades) {
    // Checking the error first makes a failed compile report its message rather than a size
    // mismatch.
    assertEquals("", processador.get("error").getAsString());
    // The count check fails on extra or missing instructions even when every listed one matches.
    assertEquals(esperades.length, processador.getAsJsonArray("arrayInstruccions").size());
    for (int k = 0; k < esperades.length; k++) {
      // The index in the message tells which instruction differs.
      assertEquals(esperades[k], instruccio(processador, k), "instruccio " + k);
    }
  }

  // la RAM a partir de la posicio 10 (les 0-9 son els registres R0-R9)
  private static String ramUsuari(JsonObject processador) {
    JsonArray ram = processador.getAsJsonArray("memoriaRAM");
    String str = "";
    for (int k = 0; k < ram.size(); k++) {
      // Registers R0-R9 must stay zero after compiling; only cells from 10 on are collected,
      // space-separated.
      if (k < 10) {
        assertEquals(0f, ram.get(k).getAsFloat());
      } else {
        str += ram.get(k).getAsFloat() + " ";
      }
    }
    // trim drops the trailing space, and a RAM with no user cells gives an empty string.
    return str.trim();
  }

  @Test
  void variablesRAMiTipusOperands() {
    // x takes address 10, v takes 11-13 with its three values, and t=(3) reserves three zeroed
    // cells at 14-16, which gives the seven RAM values checked next.
    JsonObject p = compila("var x=1\nvar v=1.5,2,-3;var t=(3);add(x,2,t[1]);mul(v,t[x],x);end");
    assertEquals("1.0 1.5 2.0 -3.0 0.0 0.0 0.0", ramUsuari(p));
    // Traced from the expected operands: the literal 2 is tipus 0 with n=2.0, x is tipus 1 at 10,
    // t[1] is tipus 3 with base 14 and i=1, and t[x] is tipus 2 with base 14 and i=10, the address
    // of x.
    assertInstruccions(p,
        "op add [1 0.0 10 0] [0 2.0 0 0] [3 0.0 14 1]",
        "op mul [1 0.0 11 0] [2 0.0 14 10] [1 0.0 10 0]",
        "end " + BUIT);
  }

  @Test
  void condicionalsSiSinoAmbYiO() {
    String vars = "var a=1;var b=2;";
    // With a at 10 and b at 11, the condition is compiled inverted: a<b becomes jump >= to index
    // 3, the else branch. The then branch ends with an unconditional jump to 4, the empty
    // instruction that endif emits.
    assertInstruccions(compila(vars + "if (a<b);forward;else;left;endif;end"),
        "jump >= [1 0.0 3 0] [1 0.0 10 0] [1 0.0 11 0]",
        "action fwd" + BUIT,
        "jump alw [1 0.0 4 0] [0 0.0 0 0] [0 0.0 0 0]",
        "action left" + BUIT,
        "empty " + BUIT,
        "end " + BUIT);
    // Y: qualsevol condicio falsa salta al final
    assertInstruccions(compila(vars + "if (a<b) Y (b=2);right;endif;end"),
        "jump >= [1 0.0 3 0] [1 0.0 10 0] [1 0.0 11 0]",
        "jump != [1 0.0 3 0] [1 0.0 11 0] [0 2.0 0 0]",
        "action right" + BUIT,
        "empty " + BUIT,
        "end " + BUIT);
    // O sense sino: la primera condicio certa entra al cos, l'ultima falsa salta al final
    assertInstruccions(compila(vars + "if (a>b) O (b<a);right;endif;end"),
        "jump > [1 0.0 2 0] [1 0.0 10 0] [1 0.0 11 0]",
        "jump >= [1 0.0 3 0] [1 0.0 11 0] [1 0.0 10 0]",
        "action right" + BUIT,
        "empty " + BUIT,
        "end " + BUIT);
    // With O and an else, the last inverted test jumps to 4, the else branch, and the body skips
    // the else with jump alw 5 to the endif marker.
    assertInstruccions(compila(vars + "if (a>b) O (b<a);right;else;left;endif;end"),
        "jump > [1 0.0 2 0] [1 0.0 10 0] [1 0.0 11 0]",
        "jump >= [1 0.0 4 0] [1 0.0 11 0] [1 0.0 10 0]",
        "action right" + BUIT,
        "jump alw [1 0.0 5 0] [0 0.0 0 0] [0 0.0 0 0]",
        "action left" + BUIT,
        "empty " + BUIT,
        "end " + BUIT);
  }

  @Test
  void bucleMentresIsaltsAEtiquetes() {
    // while tests the inverted condition to leave at index 3, the end, and endwhile jumps back to
    // index 0 to test again.
    assertInstruccions(compila("var i=0;while (i<3);add(i,i,1);endwhile;end"),
        "jump >= [1 0.0 3 0] [1 0.0 10 0] [0 3.0 0 0]",
        "op add [1 0.0 10 0] [1 0.0 10 0] [0 1.0 0 0]",
        "jump alw [1 0.0 0 0] [0 0.0 0 0] [0 0.0 0 0]",
        "end " + BUIT);
    // lbl emits no instruction, so l resolves to 1, the index of the next instruction, and fi
    // resolves to 5; jump(l,a=b) becomes a conditional jump = on addresses 10 and 11.
    assertInstruccions(compila("var a=1;var b=2;forward;lbl l;jump(l);jump(l,a=b);jump(fi);forward;lbl fi;end"),
        "action fwd" + BUIT,
        "jump alw [1 0.0 1 0] [0 0.0 0 0] [0 0.0 0 0]",
        "jump = [1 0.0 1 0] [1 0.0 10 0] [1 0.0 11 0]",
        "jump alw [1 0.0 5 0] [0 0.0 0 0] [0 0.0 0 0]",
        "action fwd" + BUIT,
        "end " + BUIT);
    // el nom d'una etiqueta no es canvia dins d'altres paraules (left), ni falla dins de blocs niats
    assertInstruccions(compila("lbl l;left;lblini;lblini;lbl x;jump(x);lblend;lblend;jump(l);end"),
        "action left" + BUIT,
        "jump alw [1 0.0 1 0] [0 0.0 0 0] [0 0.0 0 0]",
        "jump alw [1 0.0 0 0] [0 0.0 0 0] [0 0.0 0 0]",
        "end " + BUIT);
    // una etiqueta despres d'un if amb Y i d'un push de dos operands compta totes les seves instruccions
    assertInstruccions(compila("var a=1;if (a>0) Y (a<2);right;endif;push(a,a);lbl x;jump(x);end"),
        "jump <= [1 0.0 3 0] [1 0.0 10 0] [0 0.0 0 0]",
        "jump >= [1 0.0 3 0] [1 0.0 10 0] [0 2.0 0 0]",
        "action right" + BUIT,
        "empty " + BUIT,
        "stack push [1 0.0 10 0] [0 0.0 0 0] [0 0.0 0 0]",
        "stack push [1 0.0 10 0] [0 0.0 0 0] [0 0.0 0 0]",
        "jump alw [1 0.0 6 0] [0 0.0 0 0] [0 0.0 0 0]",
        "end " + BUIT);
  }

  @Test
  void funcionsCridadesAbansIDespresDeDefinir() {
    // definida abans de la crida; despres del return les variables tornen a ser les del programa
    assertInstruccions(compila("var a=1;jump(fi);function gira;right;return;lbl fi;call(gira);add(a,a,1);end"),
        "jump alw [1 0.0 4 0] [0 0.0 0 0] [0 0.0 0 0]",
        "empty " + BUIT,
        "action right" + BUIT,
        "ret " + BUIT,
        "call alw [1 0.0 1 0] [0 0.0 0 0] [0 0.0 0 0]",
        "op add [1 0.0 10 0] [1 0.0 10 0] [0 1.0 0 0]",
        "end " + BUIT);
    // cridada abans de definir, amb variables propies: la b de la funcio no es la del programa
    JsonObject p = compila("var a=1;var b=5;call(f1);add(a,b,b);end;function f1;var r=0;var b=6;add(r,b,b);return");
    // The program's a and b take 10 and 11, and f1's own r and b take 12 and 13, so the RAM holds
    // 1, 5, 0 and 6 in that order.
    assertEquals("1.0 5.0 0.0 6.0", ramUsuari(p));
    // call(f1) resolves forward to index 3, the empty instruction that the function header emits
    // after the program's end.
    assertInstruccions(p,
        "call alw [1 0.0 3 0] [0 0.0 0 0] [0 0.0 0 0]",
        "op add [1 0.0 10 0] [1 0.0 11 0] [1 0.0 11 0]",
        "end " + BUIT,
        "empty " + BUIT,
        "op add [1 0.0 12 0] [1 0.0 13 0] [1 0.0 13 0]",
        "ret " + BUIT);
  }

  @Test
  void robotSensorsMissatgesPilaIEscriptura() {
    // x and y sit at 10 and 11; res is the unused operand.
    String x = "[1 0.0 10 0]", y = "[1 0.0 11 0]", res = "[0 0.0 0 0]";
    // loc and compass expect an empty subtipus, push(x,y) expects one push per operand, and write
    // is expected to drop the space from its text.
    assertInstruccions(compila("var x=0;var y=0;forward;right;left;grab;put;painton;paintoff;"
        + "distance(x,1);position(x,y);compass(x);object(x,y,-1);whiteinfront(x);switchdetect(x);switchstate(x,y,x);"
        + "send(x,y);receive(x,y);cansend(x);push(x,y);pop(y);write(hola mon);end"),
        "action fwd" + BUIT,
        "action right" + BUIT,
        "action left" + BUIT,
        "action grab" + BUIT,
        "action put" + BUIT,
        "paint on" + BUIT,
        "paint off" + BUIT,
        "detect dist " + x + " [0 1.0 0 0] " + res,
        "loc  " + x + " " + y + " " + res,
        "compass  " + x + " " + res + " " + res,
        "detect obj " + x + " " + y + " [0 -1.0 0 0]",
        "detect white " + x + " " + res + " " + res,
        "detect switch " + x + " " + res + " " + res,
        "switch estate " + x + " " + y + " " + x,
        "comm send " + x + " " + y + " " + res,
        "comm rcv " + x + " " + y + " " + res,
        "comm csend " + x + " " + res + " " + res,
        "stack push " + x + " " + res + " " + res,
        "stack push " + y + " " + res + " " + res,
        "stack pop " + y + " " + res + " " + res,
        "ESCRIU holamon" + BUIT,
        "end " + BUIT);
  }

  @Test
  void errorsDeCompilacio() {
    // An undeclared variable makes the whole add line a syntax error.
    assertError("add(z,1,1);end", "Instruccio add(z,1,1) té una sintàxia errònea");
    assertError("var x;end", "error de definicio de variable");
    assertError("var x=abc;end", "Format de nombre incorrecte");
    // An empty program is itself an error.
    assertError("", "No hi han instruccions");
    // A function that reaches end without return is rejected.
    assertError("function f;right;end", "Funcions no tancades amb ret");
  }

  private static void assertError(String codi, String missatge) {
    JsonElement error = compila(codi).get("error");
    // Only containment is checked, so wording around the message does not fail the test; the
    // source is included in the failure text.
    assertTrue(error.getAsString().contains(missatge), codi + " -> " + error);
  }
}
