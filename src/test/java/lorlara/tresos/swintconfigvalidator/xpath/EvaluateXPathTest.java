/*
 * Tests the static XPath helper functions of EvaluateXPath against nodes of stubs/model.xml,
 * checking boolean expression results, importer strings, module cluster lookups and the read-only,
 * editable and enabled flags. Each node is loaded through Host.load, which also fills the shared
 * module list that the cluster lookups expect to read.
 */
package lorlara.tresos.swintconfigvalidator.xpath;

import static lorlara.tresos.swintconfigvalidator.xpath.EvaluateXPath.*;
import static org.junit.Assert.*;

import lorlara.tresos.Host;
import lorlara.tresos.datamodel2.api.model.xpath.CurrentContext;
import lorlara.tresos.lib2.api.log.APIInvalidOperationException;
import org.junit.Test;

public class EvaluateXPathTest {

  /**
   * Re-parses the file on every call and clears, then refills, the singleton module list from its
   * MODULE elements, so no test depends on state left behind by another test.
   */
  private static CurrentContext load(String node) throws Exception {
    return Host.load("stubs/model.xml", node);
  }

  @Test
  public void executeXPathFunction() throws Exception {
    CurrentContext can = load("/ECU/Can");
    assertEquals(true, ExecuteXPathFunction(can, "count(Controller) = 2"));
    assertEquals(false, ExecuteXPathFunction(can, "@ENABLED = 'true'"));
    // A null expression must fail with NullPointerException, while the unbalanced "count(" must
    // surface as APIInvalidOperationException, the type the DCtxt stub wraps XPath parse errors
    // in.
    assertThrows(NullPointerException.class, () -> ExecuteXPathFunction(can, null));
    assertThrows(APIInvalidOperationException.class, () -> ExecuteXPathFunction(can, "count("));
  }

  @Test
  public void importerInformation() throws Exception {
    assertEquals("CALCULATED_DEFAULT_VALUE:DbcImporter", ImporterInformation(load("/ECU/Can")));
    assertEquals("UNDEFINED:6", ImporterInformation(load("/ECU/Dio")));
    assertEquals("IMPORTED:LdfImporter", ImporterInformation(load("/ECU/Lin")));
    assertEquals("IMPORTED", ImporterInformation(load("/ECU/Fr")));
  }

  @Test
  public void getModuleInformation() throws Exception {
    CurrentContext can = load("/ECU/Can");
    // Clusters are expected joined with ", "; a module with no clusters gives an empty string
    // rather than "NULL".
    assertEquals("A, B", GetModuleInformation(can, "Can", "CLUSTER"));
    assertEquals("", GetModuleInformation(can, "Dio", "CLUSTER"));
    assertEquals("NULL", GetModuleInformation(can, "Can", "ID"));
    assertEquals("NULL", GetModuleInformation(can, "Lin", "CLUSTER"));
  }

  @Test
  public void managedState() throws Exception {
    CurrentContext can = load("/ECU/Can");
    assertEquals(true, isReadonly(can));
    assertEquals(false, isEditable(can));
    assertEquals(false, isEnabled(can));
    assertEquals(true, isEditable(load("/ECU/Dio")));
  }
}
