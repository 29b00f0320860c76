// Stands in for the host configuration tool's API.
package lorlara.tresos.launcher2.api.module;

public class ModuleDescription {
  private final String id;
  private final String[] clusters;

  public ModuleDescription(String id, String[] clusters) {
    this.id = id;
    this.clusters = clusters;
  }

  public String getId() {
    return id;
  }

  public String[] getClusters() {
    return clusters;
  }
}
