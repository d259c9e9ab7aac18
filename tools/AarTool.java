// Single-file Java program (run as: java AarTool.java <mode> ...), no dependencies, architecture independent.
//   classes   <aarDir> <outDir>
//       Empties outDir, then unpacks classes.jar and libs/*.jar of every *.aar under aarDir into outDir (first copy of a class wins).
//   resources <aarDir> <workDir> <manifest> <appResDir> <genDir> <apkOut> <frameworkApk> <frameworkApi>
//       Extracts res/ + R.txt + manifest package of every AAR, normalises the XML for aapt v1, runs
//       aapt package (app R.java + R.txt + resource apk), then writes R.java for every library package
//       from that library's R.txt with the ids of the app's R.txt. Optional trailing arguments: <assetsDir> (put into
//       the apk with -A) and further packages that get a copy of the app's R (the code imports customs.R too).
//   sources   <outDir> <excludeList> <srcDir> <stubsDir>
//       Empties outDir, then copies the .java/.kt files of srcDir and of every stubsDir/<library>/ (but the stand-in
//       server) into it, leaving out the paths (relative to srcDir) that excludeList names, one a line.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
  public static void main(String[] a) throws Exception {
    // A call with no arguments fails on a[0] with an index exception before any mode runs.
    switch (a[0]) {
      case "classes" -> classes(Path.of(a[1]), Path.of(a[2]));
      // The assets path and the extra R packages are optional: with 9 arguments a[9] is absent, so
      // assets is null, and subList(9, 9) is empty; with 10 arguments subList(10, 10) is also
      // empty; only from the eleventh argument on do packages reach rCopies.
      case "resources" -> resources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), Path.of(a[6]), a[7], Integer.parseInt(a[8]),
          a.length > 9 ? Path.of(a[9]) : null, Arrays.asList(a).subList(Math.min(a.length, 10), a.length));
      case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]));
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  static List<Path> aars(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Sorting is by file name alone, not by full path, so AARs in different subfolders
      // interleave by name. This order decides which copy of a class wins in classes and which
      // library writes R.java for a shared package in resources.
      return s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(p -> p.getFileName().toString())).toList();
    }
  }

  static void classes(Path aarDir, Path out) throws IOException {
    // The output is cleared first so classes from an AAR that was since removed do not linger.
    deleteTree(out); // the module has no sources of its own: its output is exactly the AARs' classes
    Files.createDirectories(out);
    int n = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (!(name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))) continue;
          // Each nested jar is read as a stream straight out of the AAR, with no temporary file.
          try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
              String cn = c.getName();
              // Because && binds tighter than ||, this skips directories, and META-INF entries
              // other than service files and .kotlin_module files, which are kept for service
              // loading and Kotlin metadata.
              if (c.isDirectory() || cn.startsWith("META-INF/") && !cn.startsWith("META-INF/services/") && !cn.endsWith(".kotlin_module")) continue;
              // Module descriptors are dropped, whether at the root or in a subfolder.
              if (cn.equals("module-info.class") || cn.endsWith("/module-info.class")) continue;
              Path t = out.resolve(cn).normalize();
              // Entries whose normalised path falls outside out are skipped, and an existing file
              // is never overwritten, so the earliest AAR in name order keeps its copy of a
              // duplicate class.
              if (!t.startsWith(out) || Files.exists(t)) continue;
              Files.createDirectories(t.getParent());
              // Copying from the ZipInputStream reads only the current entry, up to the next entry
              // boundary.
              Files.copy(in, t);
              n++;
            }
          }
        }
      }
    }
    // The count covers every copied file, resources included, not only .class files.
    System.out.println("[AarTool] unpacked " + n + " class-path entries into " + out);
  }

  /**
   * Matches an API suffix at the end of a resource folder name, such as 31 in "drawable-v31".
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

  static void sources(Path out, Path excludeList, Path src, Path stubs) throws IOException {
    deleteTree(out);
    Set<String> excluded = new HashSet<>();
    // Lines starting with # and blank lines are skipped; the rest are trimmed before matching.
    for (String l : Files.readAllLines(excludeList)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
    List<Path> roots = new ArrayList<>(List.of(src));
    if (Files.isDirectory(stubs)) try (Stream<Path> s = Files.list(stubs)) {
      // The stubs folder is optional; each of its subfolders except server becomes an extra root,
      // in sorted path order.
      s.filter(d -> Files.isDirectory(d) && !d.getFileName().toString().equals("server")).sorted().forEach(roots::add);
    }
    int n = 0;
    for (Path root : roots) {
      for (Path f : listFiles(root)) {
        // Backslashes become slashes so exclude-list entries match on Windows as well.
        String rel = root.relativize(f).toString().replace('\\', '/');
        // Exclusions apply only to srcDir; the identity test works because src itself was put in
        // roots.
        if (!(rel.endsWith(".java") || rel.endsWith(".kt")) || root == src && excluded.contains(rel)) continue;
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        // REPLACE_EXISTING lets a later root overwrite an earlier one, so a stub file with the
        // same relative path replaces the srcDir copy.
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        n++;
      }
    }
    System.out.println("[AarTool] " + n + " sources into " + out + " (" + excluded.size() + " left out)");
  }

  static void resources(Path aarDir, Path work, Path manifest, Path appRes, Path gen, Path apk, String frameworkApk, int frameworkApi,
      Path assets, List<String> rCopies) throws Exception {
    deleteTree(work);
    Files.createDirectories(work);
    // Each AAR adds one entry even when it has no package, resources or symbols; nulls mark what
    // is missing.
    List<String[]> libs = new ArrayList<>(); // {package, resDir or null, R.txt or null}
    for (Path aar : aars(aarDir)) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dest = work.resolve(name);
      String pkg = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("AndroidManifest.xml")) {
            // The package is taken from the first package="..." attribute in the AAR's manifest
            // text.
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          } else if (n.equals("R.txt") || n.startsWith("res/")) {
            if (n.startsWith("res/")) {
              // For "res/drawable-v31/x.xml" the folder is "drawable-v31".
              String folder = n.split("/")[1];
              Matcher vm = VERSION_QUALIFIER.matcher(folder);
              // With frameworkApi 28, a -v31 folder is skipped while a -v21 folder is kept.
              if (vm.find() && Integer.parseInt(vm.group(1)) > frameworkApi) continue; // framework-res can't resolve these
            }
            Path t = dest.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t); }
          }
        }
      }
      Path res = dest.resolve("res");
      // A res folder holding only empty subfolders counts as absent, so no -S is passed for it.
      boolean hasRes = Files.isDirectory(res) && !listFiles(res).isEmpty();
      if (hasRes) normalize(res);
      Path rtxt = dest.resolve("R.txt");
      // An empty R.txt counts as no symbols, so no R.java is written for that library.
      boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
      libs.add(new String[] {pkg, hasRes ? res.toString() : null, hasSymbols ? rtxt.toString() : null});
    }
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // Besides the app's R.java in gen, aapt writes the merged symbol table to work/R.txt, which is
    // read below. --auto-add-overlay lets the library -S folders add resources the app does not
    // define.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", frameworkApk, "-J", gen.toString(), "--output-text-symbols", work.toString(),
        "-F", apk.toString(), "-S", appRes.toString()));
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (String[] l : libs) if (l[1] != null) { cmd.add("-S"); cmd.add(l[1]); }
    System.out.println("[AarTool] " + String.join(" ", cmd));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A failed aapt run stops here, before any library R.java is written.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    // app symbols: "int[] styleable Foo { ... }" / "int attr bar 0x7f..." -> key "class name"
    Map<String, String[]> app = new HashMap<>();
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      // With a limit of 4, "int attr bar 0x7f010001" becomes key "attr bar" with value {int,
      // 0x7f010001}, and a styleable line keeps its whole "{ ... }" list in the fourth field.
      String[] f = line.split(" ", 4);
      if (f.length == 4) app.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    int written = 0;
    Set<String> done = new HashSet<>();
    String appPkg = manifestPackage(manifest);
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    for (String pkg : rCopies) {
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      // Only the first package declaration is renamed; the body of the app's R is copied
      // unchanged.
      Files.writeString(out, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
      done.add(pkg);
    }
    // Marking the app package done keeps a library that declares the same package from overwriting
    // the app's R.java.
    done.add(appPkg);
    for (String[] l : libs) {
      // A library with no R.txt or no package is skipped, as is a second library with a package
      // already written; the first in name order wins.
      if (l[2] == null || l[0] == null || !done.add(l[0])) continue;
      Map<String, StringBuilder> classes = new TreeMap<>();
      for (String line : Files.readAllLines(Path.of(l[2]))) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        // Only the type and name are used from the library's R.txt; every id comes from the app's
        // merged table, so the library code sees the same ids as the apk.
        String[] v = app.get(f[1] + " " + f[2]);
        if (v == null) continue; // symbol dropped (e.g. only defined for API > framework level)
        // The TreeMap orders the inner classes by name.
        classes.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static ").append(v[0]).append(' ').append(f[2]).append(" = ")
            .append(v[0].equals("int[]") ? "new int[] " + v[1] : v[1]).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + l[0] + ";\n\npublic final class R {\n");
      classes.forEach((k, body) -> src.append("  public static final class ").append(k).append(" {\n").append(body).append("  }\n"));
      src.append("}\n");
      Path out = gen.resolve(l[0].replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src);
      written++;
    }
    System.out.println("[AarTool] wrote R.java for " + written + " library packages");
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    // Gives an empty string when the manifest has no package attribute.
    return m.find() ? m.group(1) : "";
  }

  // Rewrites aapt2-only constructs that AndroidX/Material resources use into aapt v1 equivalents.
  static void normalize(Path res) throws IOException {
    // Macros are gathered from all values folders in the first pass and expanded in the second, so
    // a reference in any file can use a macro defined in another.
    Map<String, String> macros = new HashMap<>();
    List<Path> files = listFiles(res).stream().filter(p -> p.toString().endsWith(".xml")).toList();
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(f), o = s;
      Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL).matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      // Definitions are removed together with the whitespace before them, once their values have
      // been recorded.
      s = s.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
      s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");                               // <id name=x/> (aapt2 only)
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\""); // re-typed framework attrs
      s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      // For example <dimen name="x">50%</dimen> becomes an item of type dimen with format fraction
      // holding 50%.
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      Matcher st = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(s);
      StringBuilder sb = new StringBuilder();
      while (st.find()) {                                                                        // duplicate attrs in one styleable
        Set<String> seen = new HashSet<>();
        // Only self-closing references without a format are de-duplicated; declarations with a
        // format or with children are left alone.
        Matcher at = Pattern.compile("<attr name=\"([^\"]+)\"\\s*/>").matcher(st.group());
        StringBuilder b = new StringBuilder();
        while (at.find()) at.appendReplacement(b, seen.add(at.group(1)) ? Matcher.quoteReplacement(at.group()) : "");
        at.appendTail(b);
        st.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
      }
      st.appendTail(sb);
      s = sb.toString();
      // Files are rewritten only when something changed.
      if (!s.equals(o)) Files.writeString(f, s);
    }
    for (Path f : files) {
      String s = Files.readString(f), o = s;
      // In layouts and other non-values files, each @id/ reference becomes @+id/, so an id used
      // before its definition still resolves.
      if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/"); // forward id refs
      if (!macros.isEmpty()) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(b);
        s = b.toString();
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  static List<Path> listFiles(Path dir) throws IOException {
    // Walks the whole tree and returns only regular files, so empty folders give an empty list.
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).toList(); }
  }

  static void deleteTree(Path p) throws IOException {
    // A missing path is not an error.
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order puts each entry after its parent is listed, so contents are deleted
      // before their folders.
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }
}
