// Stands in for the host configuration tool's API.
package lorlara.tresos.guidedconfig.api.context;

import java.util.ArrayList;
import java.util.List;
import lorlara.tresos.launcher2.api.module.ModuleDescription;

public class ECUConfigContext {
  private static final ECUConfigContext INSTANCE = new ECUConfigContext();
  private final List<ModuleDescription> moduleDescriptions = new ArrayList<>();

  public static ECUConfigContext getInstance() {
    return INSTANCE;
  }

  public List<ModuleDescription> getModuleDescriptions() {
    return moduleDescriptions;
  }
}
