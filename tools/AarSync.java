// Resolves deps/pom.xml with Maven, turns every AAR of the tree into a plain jar
// (its classes.jar) in the in-project repository .aar/repo, unpacks the AARs'
// res/ for aapt, and writes .aar/deps-parent.xml: a flat, fully resolved list of
// every dependency (exclusions *:*) that pom.xml inherits.
// Run: java tools/AarSync.java [extra mvn args, e.g. -o or -Dmaven.repo.local=...]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarSync {
  static Path root = Paths.get("").toAbsolutePath();
  static Path out = root.resolve(".aar");
  static Path work = out.resolve("work");
  static List<String> mvnArgs = new ArrayList<>();
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  static Set<String> fwAttrs;

  // the android:attr names that Debian's framework-res.apk (Android 10, API 29) defines
  static Set<String> fwAttrs() throws Exception {
    if (fwAttrs == null) {
      fwAttrs = new HashSet<>();
      Process pr = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
      Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(pr.getInputStream().readAllBytes()));
      while (m.find()) fwAttrs.add(m.group(1));
      pr.waitFor();
      if (fwAttrs.size() < 1000) throw new IllegalStateException("could not read " + FRAMEWORK);
    }
    return fwAttrs;
  }

  public static void main(String[] args) throws Exception {
    mvnArgs.addAll(Arrays.asList(args));
    Files.createDirectories(work);
    Path localRepo = localRepo();
    String depsPom = Files.readString(root.resolve("deps/pom.xml"));

    // 1. collect the tree; pin every G:A whose hard version ranges conflict
    Map<String, String> pins = new TreeMap<>();
    Path tree = work.resolve("tree.txt");
    for (int round = 0; ; round++) {
      Path eff = work.resolve("deps-effective.xml");
      Files.writeString(eff, injectPins(depsPom, pins));
      Files.deleteIfExists(tree);
      String log = mvn(eff, "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-DoutputFile=" + tree, "-DoutputType=text", "-Dverbose=true");
      Matcher missingPom = Pattern.compile("The POM for (\\S+) is missing").matcher(log);
      if (missingPom.find()) throw new IllegalStateException("not served (no POM): " + missingPom.group(1) + "; choose another version in deps/pom.xml");
      if (Files.exists(tree)) {
        Map<String, String> raise = higherLosers(tree, depsPom);
        if (raise.isEmpty()) break;
        if (round > 50 || pins.entrySet().containsAll(raise.entrySet()))
          throw new IllegalStateException("deps/pom.xml keeps " + raise.keySet() + " below a version required transitively; raise it there");
        raise.forEach((k, v) -> System.out.println("aar-sync: pinning " + k + " to " + v + " (highest version wins)"));
        pins.putAll(raise);
        continue;
      }
      Matcher m = Pattern.compile("Could not resolve version conflict among \\[(.*?)\\](?: -> \\[Help|$)", Pattern.MULTILINE).matcher(log);
      if (!m.find() || round > 50) { System.err.println(log); throw new IllegalStateException("dependency:tree failed"); }
      String ga = null, best = null;
      for (String path : m.group(1).split(", (?=[^,\\]]+:)")) {
        String last = path.substring(path.lastIndexOf(" -> ") < 0 ? 0 : path.lastIndexOf(" -> ") + 4).trim();
        String[] p = last.split(":");
        ga = p[0] + ":" + p[1];
        String v = p[p.length - 1].replaceAll("[\\[\\]()]", "").split(",")[0];
        if (best == null || cmp(v, best) > 0) best = v;
      }
      System.out.println("aar-sync: pinning " + ga + " to " + best + " (conflicting version ranges)");
      pins.put(ga, best);
    }

    // 2. flatten: one version per group:artifact(:classifier), the highest
    Map<String, String[]> nodes = new LinkedHashMap<>(); // key -> {g,a,classifier,version,scope}
    List<String> lines = Files.readAllLines(tree);
    for (String line : lines.subList(1, lines.size())) {
      String s = line.replaceFirst("^[|+\\\\\\- ]+", "").trim();
      if (s.isEmpty() || s.startsWith("(")) continue;
      String[] p = s.replaceFirst(" .*", "").split(":");
      String g = p[0], a = p[1], cls = p.length == 6 ? p[3] : "", v = p[p.length - 2], scope = p[p.length - 1];
      if (p[2].equals("pom")) continue;
      String key = g + ":" + a + ":" + cls;
      String[] old = nodes.get(key);
      if (old == null) nodes.put(key, new String[]{g, a, cls, v, scope});
      else {
        if (cmp(v, old[3]) > 0) old[3] = v;
        old[4] = strongest(old[4], scope);
      }
    }

    // 3. which are AARs? (by the POM's packaging, the tree's type lies for jar-typed references)
    List<String[]> aars = new ArrayList<>();
    for (String[] n : nodes.values()) {
      Path pom = localRepo.resolve(n[0].replace('.', '/')).resolve(n[1]).resolve(n[3]).resolve(n[1] + "-" + n[3] + ".pom");
      if (Files.exists(pom) && Files.readString(pom).contains("<packaging>aar</packaging>")) aars.add(n);
    }
    // 4. download the .aar files in one Maven run
    StringBuilder dl = new StringBuilder("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion><groupId>local.aar</groupId><artifactId>download</artifactId><version>1</version><packaging>pom</packaging><dependencies>\n");
    for (String[] n : aars) {
      dl.append("<dependency><groupId>").append(n[0]).append("</groupId><artifactId>").append(n[1]).append("</artifactId><version>").append(n[3])
        .append("</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
    }
    dl.append("</dependencies></project>\n");
    Path dlPom = work.resolve("download.xml");
    Files.writeString(dlPom, dl.toString());
    if (!aars.isEmpty()) {
      String log = mvn(dlPom, "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve");
      if (log.contains("BUILD FAILURE") || log.contains("[ERROR]")) { System.err.println(log); throw new IllegalStateException("downloading AARs failed"); }
    }

    // 5. unpack: classes.jar (+ libs/*.jar) into .aar/repo, res/ for aapt
    Path repo = out.resolve("repo"), res = out.resolve("res");
    deleteTree(res);
    Files.createDirectories(res);
    StringBuilder libs = new StringBuilder();
    List<String[]> extraJars = new ArrayList<>();
    Set<String> aarKeys = new HashSet<>();
    for (String[] n : aars) {
      aarKeys.add(n[0] + ":" + n[1] + ":" + n[2]);
      Path aar = localRepo.resolve(n[0].replace('.', '/')).resolve(n[1]).resolve(n[3]).resolve(n[1] + "-" + n[3] + ".aar");
      Path jar = repo.resolve(n[0].replace('.', '/')).resolve(n[1]).resolve(n[3]).resolve(n[1] + "-" + n[3] + ".jar");
      String dirName = n[0] + "_" + n[1];
      Path libDir = res.resolve(dirName);
      boolean hasClasses = false, hasRes = false;
      String pkg = null;
      Files.createDirectories(jar.getParent());
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String name = e.getName();
          if (e.isDirectory()) continue;
          if (name.equals("classes.jar")) { copy(z, e, jar); hasClasses = true; }
          else if (name.startsWith("libs/") && name.endsWith(".jar")) {
            String lib = n[1] + "-" + name.substring(5, name.length() - 4).replaceAll("[^A-Za-z0-9_.-]", "_");
            Path libJar = repo.resolve(n[0].replace('.', '/')).resolve(lib).resolve(n[3]).resolve(lib + "-" + n[3] + ".jar");
            copy(z, e, libJar);
            Files.writeString(libJar.resolveSibling(lib + "-" + n[3] + ".pom"), "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion><groupId>"
                + n[0] + "</groupId><artifactId>" + lib + "</artifactId><version>" + n[3] + "</version></project>\n");
            extraJars.add(new String[]{n[0], lib, "", n[3], n[4]});
          } else if (name.matches("res/[^/]*-v(3\\d|[4-9]\\d)(-[^/]*)?/.*")) {
            // made for API 30 and later: aapt links against API 29's framework-res, whose names these may lack
          } else if (name.startsWith("res/")) {
            copy(z, e, libDir.resolve(name)); hasRes = true;
            if (name.endsWith(".xml")) sanitize(libDir.resolve(name), name.matches("res/values[^/]*/[^/]+\\.xml"));
          }
          else if (name.equals("R.txt")) copy(z, e, libDir.resolve(name));
          else if (name.equals("AndroidManifest.xml")) {
            Path mf = libDir.resolve(name);
            copy(z, e, mf);
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
            if (pm.find()) pkg = pm.group(1);
          }
        }
      }
      if (hasRes) inlineMacros(libDir.resolve("res"));
      if (!hasClasses) { // resource-only AAR: an empty jar keeps Maven happy
        try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(jar))) {
          zo.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
          zo.write("Manifest-Version: 1.0\r\n\r\n".getBytes());
        }
      }
      Path rtxt = libDir.resolve("R.txt");
      if (pkg != null) libs.append(pkg).append(' ').append(hasRes ? ".aar/res/" + dirName + "/res" : "-")
          .append(' ').append(Files.exists(rtxt) && Files.size(rtxt) > 0 ? ".aar/res/" + dirName + "/R.txt" : "-").append('\n');
    }
    Files.writeString(out.resolve("libs.txt"), libs.toString());

    // 6. the flat parent POM
    StringBuilder p = new StringBuilder();
    p.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- generated by tools/AarSync.java from deps/pom.xml: do not edit -->\n")
     .append("<project xmlns=\"http://maven.apache.org/POM/4.0.0\">\n  <modelVersion>4.0.0</modelVersion>\n")
     .append("  <groupId>local.aar</groupId>\n  <artifactId>deps-parent</artifactId>\n  <version>1</version>\n  <packaging>pom</packaging>\n")
     .append("  <repositories>\n    <repository>\n      <id>aar-local</id>\n      <url>file://${project.basedir}/.aar/repo</url>\n")
     .append("      <releases><checksumPolicy>ignore</checksumPolicy></releases>\n      <snapshots><enabled>false</enabled></snapshots>\n    </repository>\n  </repositories>\n")
     .append("  <dependencies>\n");
    List<String[]> all = new ArrayList<>(nodes.values());
    all.addAll(extraJars);
    for (String[] n : all) {
      String scope = n[4].equals("runtime") ? "compile" : n[4];
      p.append("    <dependency><groupId>").append(n[0]).append("</groupId><artifactId>").append(n[1]).append("</artifactId><version>").append(n[3]).append("</version>");
      if (!n[2].isEmpty()) p.append("<classifier>").append(n[2]).append("</classifier>");
      if (!scope.equals("compile")) p.append("<scope>").append(scope).append("</scope>");
      p.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>");
      if (aarKeys.contains(n[0] + ":" + n[1] + ":" + n[2])) p.append("<!-- aar -->");
      p.append('\n');
    }
    p.append("  </dependencies>\n</project>\n");
    Files.writeString(out.resolve("deps-parent.xml"), p.toString());
    System.out.println("aar-sync: " + nodes.size() + " artifacts, " + aars.size() + " of them AARs; wrote .aar/deps-parent.xml");
  }

  // G:A(:classifier) whose winning version is lower than one Maven omitted (Maven: nearest wins; Gradle: highest wins)
  static Map<String, String> higherLosers(Path tree, String depsPom) throws IOException {
    Map<String, String> win = new HashMap<>(), max = new HashMap<>();
    List<String> lines = Files.readAllLines(tree);
    for (String line : lines.subList(1, lines.size())) {
      String s = line.replaceFirst("^[|+\\\\\\- ]+", "").trim();
      if (s.isEmpty()) continue;
      boolean omitted = s.startsWith("(");
      String[] p = s.replaceFirst("^\\(", "").replaceFirst(" .*", "").split(":");
      if (p.length < 5) continue;
      String ga = p[0] + ":" + p[1], v = p[p.length - 2];
      if (!omitted) win.put(ga, v);
      if (!max.containsKey(ga) || cmp(v, max.get(ga)) > 0) max.put(ga, v);
    }
    Map<String, String> raise = new TreeMap<>();
    int dm = depsPom.indexOf("<dependencyManagement>");
    String userManaged = dm < 0 ? "" : depsPom.substring(dm, depsPom.indexOf("</dependencyManagement>")).replaceAll("\\s", "");
    for (var e : max.entrySet()) {
      String[] ga = e.getKey().split(":");
      if (userManaged.contains("<groupId>" + ga[0] + "</groupId><artifactId>" + ga[1] + "</artifactId>")) continue;
      String w = win.get(e.getKey());
      if (w == null || cmp(e.getValue(), w) > 0) raise.put(e.getKey(), e.getValue());
    }
    return raise;
  }

  // aapt (v1) reads values written for aapt2 with a few differences; rewrite them
  // aapt v1 knows no <macro> (material 1.12): each @macro/x reference gets the macro's value, the macros go
  static void inlineMacros(Path res) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls;
    try (var w = Files.walk(res)) { xmls = w.filter(f -> f.toString().endsWith(".xml")).toList(); }
    Pattern mp = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path f : xmls) {
      String x = Files.readString(f);
      Matcher m = mp.matcher(x);
      boolean any = false;
      while (m.find()) { macros.put(m.group(1), m.group(2).trim()); any = true; }
      if (any) Files.writeString(f, m.replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/(\\w+)");
    for (Path f : xmls) {
      String x = Files.readString(f);
      if (!x.contains("@macro/")) continue;
      for (int i = 0; i < 5 && x.contains("@macro/"); i++)
        x = ref.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      Files.writeString(f, x);
    }
  }

  static void sanitize(Path f, boolean values) throws Exception {
    String x = Files.readString(f);
    // framework attributes newer than API 29 (android:lStar, ...): aapt cannot link them.
    //  - in a declare-styleable: declare a private attr android_X instead, so that the R field
    //    Styleable_android_X that the library's code reads still exists (its value is then never set)
    //  - as a style item or an XML attribute: dropped (as on a device of API 29)
    Set<String> fw = fwAttrs();
    Matcher na = Pattern.compile("android:(\\w+)").matcher(x);
    Set<String> missing = new TreeSet<>();
    while (na.find()) if (!fw.contains(na.group(1)) && Character.isLowerCase(na.group(1).charAt(0))) missing.add(na.group(1));
    for (String a : missing) {
      x = x.replaceAll("<attr name=\"android:" + a + "\"\\s*/>", "<attr name=\"android_" + a + "\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>")
           .replaceAll("(?s)<item name=\"android:" + a + "\"[^>]*>.*?</item>", "")
           .replaceAll("\\sandroid:" + a + "=\"[^\"]*\"", "");
    }
    if (!values) { Files.writeString(f, x.replace("\"@id/", "\"@+id/")); return; } // aapt v1: no forward @id
    String y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                // a fraction as a dimen: aapt v1 takes it only in the <item type="dimen"> form
                .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                // a reference to a framework attribute must not give a format
                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    // an attribute named twice in one declare-styleable: keep the first
    Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(y);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
      a.appendTail(body);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(sb);
    y = sb.toString();
    Files.writeString(f, y);
  }

  static String injectPins(String pom, Map<String, String> pins) {
    StringBuilder s = new StringBuilder();
    // a managed version without <type> means jar to Maven; AAR poms often refer to each other with
    // <type>aar</type>: manage that type too
    int dm = pom.indexOf("<dependencyManagement>");
    if (dm >= 0) {
      Matcher d = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(pom.substring(dm, pom.indexOf("</dependencyManagement>")));
      while (d.find()) if (!d.group(1).contains("<type>") && !d.group(1).contains("<scope>")) s.append("<dependency>").append(d.group(1)).append("<type>aar</type></dependency>\n");
    }
    for (Map.Entry<String, String> e : pins.entrySet()) {
      String[] ga = e.getKey().split(":");
      for (String type : new String[]{"jar", "aar"})
        s.append("<dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1]).append("</artifactId><version>")
         .append(e.getValue()).append("</version><type>").append(type).append("</type></dependency>\n");
    }
    if (s.length() == 0) return pom;
    int i = pom.indexOf("<dependencyManagement>");
    if (i < 0) return pom.replace("<dependencies>", "<dependencyManagement><dependencies>" + s + "</dependencies></dependencyManagement>\n<dependencies>");
    int j = pom.indexOf("<dependencies>", i) + "<dependencies>".length();
    return pom.substring(0, j) + "\n" + s + pom.substring(j);
  }

  static String mvn(Path pom, String... goals) throws Exception {
    List<String> cmd = new ArrayList<>(List.of("mvn", "-B", "-f", pom.toString()));
    cmd.addAll(mvnArgs);
    cmd.addAll(Arrays.asList(goals));
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(pr.getInputStream().readAllBytes());
    pr.waitFor();
    return log;
  }

  static Path localRepo() {
    for (String a : mvnArgs) if (a.startsWith("-Dmaven.repo.local=")) return Paths.get(a.substring(19)).toAbsolutePath();
    return Paths.get(System.getProperty("user.home"), ".m2", "repository");
  }

  static String strongest(String a, String b) {
    List<String> order = List.of("compile", "provided", "runtime", "system", "test");
    if (a.equals("provided") || b.equals("provided")) return (a.equals("compile") || b.equals("compile")) ? "compile" : "provided";
    return order.indexOf(a) <= order.indexOf(b) ? a : b;
  }

  static int cmp(String x, String y) {
    String[] a = x.split("[.-]"), b = y.split("[.-]");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      String p = i < a.length ? a[i] : "0", q = i < b.length ? b[i] : "0";
      int c;
      if (p.matches("\\d+") && q.matches("\\d+")) c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q));
      else if (p.matches("\\d+")) c = 1; // 1.0 > 1.0-alpha
      else if (q.matches("\\d+")) c = -1;
      else c = p.compareTo(q);
      if (c != 0) return c;
    }
    return 0;
  }

  static void copy(ZipFile z, ZipEntry e, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    try (InputStream in = z.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
  }
}
