/*
 * Runs the Jetifier processor with its default config over each .aar and .jar file sitting
 * directly in the input folder, writing each result under the same file name in the output folder.
 * All file mappings are gathered first, then a single processor is built and one transform call
 * handles the whole set, after which each mapping in the result is printed.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;
/** java -cp <jetifier-processor + deps> Jetify.java IN_DIR OUT_DIR : jetifies every *.aar / *.jar in IN_DIR */
public class Jetify {
  public static void main(String[] a) {
    // Both paths must be given; with fewer arguments this throws ArrayIndexOutOfBoundsException.
    File in = new File(a[0]), out = new File(a[1]);
    out.mkdirs();
    Set<FileMapping> files = new HashSet<>();
    // listFiles gives null when the input path is not a readable folder, so requireNonNull fails
    // early there; subfolders are not searched.
    for (File f : Objects.requireNonNull(in.listFiles()))
      if (f.getName().endsWith(".aar") || f.getName().endsWith(".jar")) files.add(new FileMapping(f, new File(out, f.getName())));
    Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false /*reversedMode*/, false /*rewritingSupportLib*/, true /*useFallbackIfTypeIsMissing*/,
        false /*allowAmbiguousPackages*/, false /*stripSignatures*/, null /*dataBindingVersion*/,
        TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    TransformationResult r = p.transform2(files, true /*copyUnmodifiedLibsAlso*/, false /*skipLibsWithAndroidXReferences*/);
    // Prints one line for each entry of the result map, keyed by the input file.
    r.getLibrariesMap().forEach((k, v) -> System.out.println("jetified " + k.getName() + " -> " + v));
  }
}
