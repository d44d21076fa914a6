// Build step (run by exec-maven-plugin): puts the AAR libraries' classes on the class path, links the app's
// and the libraries' resources with Debian's aapt, and writes the R classes and Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Link order: unpack the AARs, then link all resources with aapt, then write the library R classes
 * from the R.txt that aapt produced, and finally write Robolectric's config pointing at the
 * resulting resource APK.
 */
public class BuildResources {
    static final String APP_PACKAGE = "com.khapalstudio.chat.ai.assistant.ai.chatbot";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and args[1] the build output directory; both must
        // be given.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);

        List<Path> aars = new ArrayList<>();
        // aars.txt holds AAR paths joined by the platform path separator; blank pieces, such as
        // the one empty string an empty file splits into, are skipped.
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator))
            if (!p.isBlank()) aars.add(Paths.get(p));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> resDirs = new ArrayList<>();
        // LinkedHashMap keeps AAR order, and merge keeps the existing value, so the first AAR
        // declaring a package supplies that package's R.txt.
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        resDirs.add(base.resolve("src/main/res"));
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aars").resolve(name);
            boolean forTests = aar.toString().contains("/androidx/test/");
            // The .done marker is written last, so each AAR is extracted once, and an interrupted
            // extraction is redone on the next run.
            if (!Files.exists(out.resolve(".done"))) {
                unzip(aar, out);
                Path into = forTests ? testClasses : classes;
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), into);
                if (Files.isDirectory(out.resolve("libs")))
                    try (Stream<Path> jars = Files.list(out.resolve("libs"))) {
                        for (Path jar : jars.filter(j -> j.toString().endsWith(".jar")).toList()) unzip(jar, into);
                    }
                // Only the rewritten copy in res-aapt1 is linked; the unpacked res folder is left
                // as it was.
                if (Files.isDirectory(out.resolve("res"))) fixResources(out.resolve("res"), out.resolve("res-aapt1"));
                Files.writeString(out.resolve(".done"), "");
            }
            if (forTests) continue;
            if (Files.isDirectory(out.resolve("res-aapt1"))) resDirs.add(out.resolve("res-aapt1"));
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // An AAR with no manifest package, or with a missing or empty R.txt, gets no R class.
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0)
                libraryRTxt.merge(pkg, out.resolve("R.txt"), (a, b) -> a);
        }

        Path gen = target.resolve("generated-sources/r");
        // Clearing the folder first removes R classes of libraries that are no longer listed.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", target.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        for (Path r : resDirs) if (Files.isDirectory(r)) cmd.addAll(List.of("-S", r.toString()));
        // A nonzero exit from aapt throws here, so nothing below runs on a failed link.
        run(cmd);

        // Keys are "type name" and values the whole line; for example "int string app_name
        // 0x7f0b0001" is stored under "string app_name". The split limit of 4 keeps an int[] value
        // such as "{ 0x1, 0x2 }" whole.
        Map<String, String> appSymbols = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) appSymbols.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet())
            if (!lib.getKey().equals(APP_PACKAGE)) writeLibraryR(lib.getKey(), lib.getValue(), appSymbols, gen);

        // Robolectric finds this file on the test class path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** A library's R class: only the symbols of its own R.txt, with the ids the app's link gave them. */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> app, Path gen) throws IOException {
        // TreeMap sorts the nested classes by type name, so the output is the same on every run.
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, String> styleableIndexes = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4 && f[1].equals("styleable") && f[0].equals("int")) styleableIndexes.put(f[2], f[3]);
        }
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // Values always come from the app's link; the value in the library's own R.txt is
            // never used.
            String known = app.get(f[1] + " " + f[2]);
            String value;
            if (known != null) value = known.split(" ", 4)[3];
            else if (f[1].equals("styleable") && f[2].equals("ColorStateListItem_android_lStar"))
                value = app.getOrDefault("styleable ColorStateListItem_lStar", "int styleable x 0").split(" ", 4)[3];
            else value = f[0].equals("int[]") ? "{ }" : "0";
            // For example "{ 0x1 }" becomes "new int[] { 0x1 }".
            if (f[0].equals("int[]")) value = "new int[] " + value;
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        // Dots become folders, so package a.b.c is written to gen/a/b/c/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    /**
     * The number must end the folder name or be followed by another qualifier, so "values-v31"
     * gives 31.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
    /**
     * Matches both `<id name="x"/>` and `<id name="x"></id>`.
     */
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    /**
     * Trailing whitespace is consumed so that a removed macro leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>");
    /**
     * Drops a format attribute on either side of an android: attr name; `<attr format="color"
     * name="android:textColor"` becomes `<attr name="android:textColor"`.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr (?:format=\"[^\"]*\" )?(name=\"android:[^\"]+\")(?: format=\"[^\"]*\")?");
    /**
     * DOTALL with the lazy .*? matches each styleable separately, even across lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);

    /** Rewrites the aapt2 syntax that aapt 1 rejects, and leaves out folders for API levels above the framework's 29. */
    static void fixResources(Path res, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        // All macros from every values folder are collected before any file is rewritten, so a
        // file may use a macro defined in another file; a repeated name keeps the last definition
        // read.
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSION_QUALIFIER.matcher(folder);
            // Folders for API levels above 29 are skipped entirely, including any non-XML files in
            // them; for example values-v31 is not copied.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(f);
            // Up to five rounds let a macro whose value names another macro resolve. Only
            // references that end at '<' or fill a whole quoted attribute are replaced.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++)
                for (Map.Entry<String, String> m : macros.entrySet()) text = text.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                        .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
            if (folder.startsWith("values")) {
                text = MACRO.matcher(text).replaceAll("");
                text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("<attr $1");
                text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                text = dropDuplicateStyleableAttrs(text);
            } else {
                // Outside values folders, @id/ references become @+id/, so an id that is only
                // referenced still gets created.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, text);
        }
    }

    /**
     * In each declare-styleable, keeps the first attr of each name and deletes later ones; text
     * outside styleables is copied unchanged. quoteReplacement stops '$' or '\' in the XML from
     * being read as group references.
     */
    static String dropDuplicateStyleableAttrs(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = STYLEABLE_ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Takes the first package attribute anywhere in the file; a missing file or a missing
     * attribute gives null.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path lands outside the target folder are skipped, as
                // are signature and manifest files directly under META-INF.
                Path dest = into.resolve(e.getName()).normalize();
                if (!dest.startsWith(into) || e.getName().matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order sorts a child such as a/b before its parent a, so folders are already
            // empty when they are deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Inherited IO shows aapt's output in the build log; the exception names the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
    }
}
