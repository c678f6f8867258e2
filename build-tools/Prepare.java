/*
 * Drives the Android preparation in a fixed order: main stages the sources, clears the class and
 * resource output, unpacks every AAR, runs aapt, and then writes the per-library R classes and the
 * test config. unpackAar fills two collections that main owns. One is the list of resource folders
 * that main adds to aapt as extra -S options; the other maps each library package to a copy of
 * that library's R.txt. writeLibraryRClasses must run after aapt, since it reads the merged R.txt
 * that aapt writes into target/r-txt. Staged sources, unpacked classes, AAR resources and
 * generated R sources are wiped before they are written, so files from earlier runs don't linger.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by exec-maven-plugin in generate-sources:
 * 1. stages src/main/java less the files (or folders, ending in /) named in the left-out list into
 *    target/staged-src;
 * 2. unpacks each AAR that Maven copied (classes and libs into target/classes, test AARs into
 *    target/test-classes, resources into target/aar-res, rewritten where aapt v1 needs it);
 * 3. links src/main/res and the AAR resources with aapt v1 into the app's R.java and
 *    target/resources.ap_, and writes an R class per library package from the merged R.txt;
 * 4. writes Robolectric's test_config.properties.
 * Usage: java Prepare.java BASEDIR TARGETDIR FRAMEWORK_RES_APK LEFT_OUT_LIST
 */
public class Prepare {
    /**
     * Passed to Robolectric as android_custom_package; writeLibraryRClasses also skips any library
     * R.txt filed under this package.
     */
    static final String APP_PACKAGE = "com.renletix.leumicard";

    public static void main(String[] args) throws Exception {
        // Arguments are positional, as in the usage line. The framework APK path is kept as given,
        // so a relative path resolves against the working directory that aapt inherits.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path framework = Paths.get(args[2]);
        stageSources(base, target, Paths.get(args[3]));
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        // Classes of files that have since left the build must not stay on the class path.
        deleteTree(classes);
        deleteTree(testClasses);
        Path aarRes = target.resolve("aar-res");
        deleteTree(aarRes);
        // Filled by unpackAar with the package of each main AAR that has a non-empty R.txt, mapped
        // to its copy; the TreeMap iterates in package order.
        Map<String, Path> libraryRTxt = new TreeMap<>();
        // Each main AAR's unpacked res folder, in sorted AAR order, later appended as -S options
        // after the app's own res.
        List<Path> resDirs = new ArrayList<>();
        // list sorts by path, so AARs unpack in a fixed order, and where two jars hold the same
        // entry, the later AAR's copy wins.
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            unpackAar(aar, classes, aarRes, resDirs, libraryRTxt);
        }
        for (Path aar : list(target.resolve("test-aars"), ".aar")) {
            // Null resource arguments make unpackAar copy only jar contents from test AARs; their
            // resources and R.txt are ignored.
            unpackAar(aar, testClasses, null, null, null);
        }
        Path rSrc = target.resolve("generated-sources/r");
        // Wiped so that R classes of libraries no longer in the build are not compiled.
        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(symbols);
        // -m writes R.java under package folders inside -J, and --auto-add-overlay lets later -S
        // folders add resources the earlier ones lack. The app's res comes first, and aapt gives
        // the first match among -S folders precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
                "-J", rSrc.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // inheritIO sends aapt's messages to the build log. A non-zero exit stops the build before
        // any R class is written from an incomplete R.txt.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Reads R.txt from the --output-text-symbols folder, so this call must follow aapt.
        writeLibraryRClasses(symbols.resolve("R.txt"), libraryRTxt, rSrc);
        // Robolectric reads this file from the test class path, which includes test-classes.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies src/main/java into target/staged-src, less the files that left-out.txt names. */
    static void stageSources(Path base, Path target, Path list) throws IOException {
        // Each non-blank line not starting with # is one entry, trimmed, and a missing list file
        // leaves nothing out. Entries are relative to BASEDIR, e.g. src/main/java/com/a/B.java, or
        // src/main/java/com/a/ for a whole folder.
        Set<String> leftOut = new HashSet<>();
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    leftOut.add(line);
                }
            }
        }
        Path src = base.resolve("src/main/java");
        Path staged = target.resolve("staged-src");
        // Wiped first so that sources removed or newly left out don't stay staged.
        deleteTree(staged);
        try (Stream<Path> files = Files.walk(src)) {
            // The cast lets a for-each loop run over the stream, so an IOException from the copy
            // propagates without a lambda wrapper.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Relative to base, not src, and with forward slashes on every platform, so it
                // matches the list entries.
                String relative = base.relativize(file).toString().replace(File.separatorChar, '/');
                if (leftOut.contains(relative) || isLeftOutByFolder(relative, leftOut)) {
                    continue;
                }
                // Relative to src, so staged-src holds the package folders directly.
                Path copy = staged.resolve(src.relativize(file));
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
    }

    static boolean isLeftOutByFolder(String relative, Set<String> leftOut) {
        // Tries every parent folder of the path, each with a trailing /, from nearest outwards.
        // For src/main/java/a/B.java it checks src/main/java/a/, src/main/java/, src/main/ and
        // src/; slash > 0 stops before a leading /.
        for (int slash = relative.lastIndexOf('/'); slash > 0; slash = relative.lastIndexOf('/', slash - 1)) {
            if (leftOut.contains(relative.substring(0, slash + 1))) {
                return true;
            }
        }
        return false;
    }

    static void unpackAar(Path aar, Path classes, Path aarRes, List<Path> resDirs, Map<String, Path> libraryRTxt)
            throws IOException {
        // Folder name under aar-res, e.g. core-1.0.aar gives core-1.0.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path resOut = aarRes == null ? null : aarRes.resolve(name);
        String manifestPackage = null;
        byte[] rTxt = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String entryName = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // && binds tighter than ||, so this matches classes.jar or any jar under libs/.
                if (entryName.equals("classes.jar") || entryName.startsWith("libs/") && entryName.endsWith(".jar")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        unpackJar(in, classes);
                    }
                } else if (resOut != null && entryName.startsWith("res/")) {
                    Path out = resOut.resolve(entryName);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // Only XML is rewritten; images and other binary files are copied unchanged.
                    if (entryName.endsWith(".xml")) {
                        data = rewriteForAapt1(entryName, new String(data, StandardCharsets.UTF_8))
                                .getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                } else if (entryName.equals("AndroidManifest.xml")) {
                    // Takes the first package attribute in the text manifest; an AAR without one
                    // gets no R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) {
                        manifestPackage = m.group(1);
                    }
                } else if (entryName.equals("R.txt")) {
                    rTxt = zip.getInputStream(entry).readAllBytes();
                }
            }
        }
        // Only AARs that carried res/ entries become an aapt resource folder.
        if (resOut != null && Files.isDirectory(resOut.resolve("res"))) {
            resDirs.add(resOut.resolve("res"));
        }
        // Needs both the manifest package and a non-empty R.txt. resOut is non-null here as long
        // as callers pass aarRes whenever they pass libraryRTxt, as main does.
        if (libraryRTxt != null && manifestPackage != null && rTxt != null && rTxt.length > 0) {
            Path copy = resOut.resolve("R.txt");
            Files.createDirectories(resOut);
            Files.write(copy, rTxt);
            // Two AARs with the same package share the first copy: the second R.txt is appended to
            // it, so that package's R class gets the names from both. Nothing is appended when
            // both paths are equal, so a file is never appended to itself.
            libraryRTxt.merge(manifestPackage, copy, (a, b) -> {
                try {
                    Files.write(a, b.equals(a) ? new byte[0] : Files.readAllBytes(b), StandardOpenOption.APPEND);
                } catch (IOException e) {
                    // The merge function can't throw IOException, so the error is rethrown
                    // unchecked.
                    throw new UncheckedIOException(e);
                }
                return a;
            });
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            String entryName = entry.getName();
            // Skips folders and everything under META-INF except .kotlin_module files and entries
            // under META-INF/services/, so jar manifests and signatures are dropped.
            if (entry.isDirectory() || entryName.startsWith("META-INF/") && !entryName.endsWith(".kotlin_module")
                    && !entryName.startsWith("META-INF/services/")) {
                continue;
            }
            Path out = classes.resolve(entryName);
            Files.createDirectories(out.getParent());
            // Copies only the current entry's bytes. REPLACE_EXISTING lets a later jar overwrite
            // an earlier one's entry, e.g. the same class in two AARs.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt2-only syntax found in the AARs' resources, written the way aapt v1 reads it. */
    static String rewriteForAapt1(String entryName, String xml) {
        if (entryName.startsWith("res/values")) {
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Any <attr> tag naming an android: attribute loses its format, e.g. <attr
            // name="android:gravity" format="integer"/> becomes <attr name="android:gravity"/>.
            // quoteReplacement keeps any $ or \ in the tag literal.
            Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(xml);
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(out, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            }
            m.appendTail(out);
            xml = out.toString();
        } else if (entryName.startsWith("res/layout")) {
            // Turns every @id/ reference into @+id/, so an id that a layout uses without declaring
            // it is created.
            xml = xml.replaceAll("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /** One R class per library package, holding the names of that library's R.txt with the merged values. */
    static void writeLibraryRClasses(Path mergedRTxt, Map<String, Path> libraryRTxt, Path rSrc) throws IOException {
        // An R.txt line reads type, resource type, name, value: int id title 0x7f0a0001 becomes
        // key "id title" with value "int 0x7f0a0001". The limit of 4 keeps a styleable array such
        // as { 0x1, 0x2 } whole in the value, and lines with fewer parts are skipped.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(mergedRTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                merged.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
            }
        }
        for (Map.Entry<String, Path> library : libraryRTxt.entrySet()) {
            // Skips a library that shares the app's package.
            if (library.getKey().equals(APP_PACKAGE)) {
                continue;
            }
            // TreeMap and TreeSet sort the nested classes and fields and drop duplicate names from
            // appended R.txt files; names that the merged file lacks are left out.
            Map<String, Set<String>> types = new TreeMap<>();
            for (String line : Files.readAllLines(library.getValue())) {
                String[] parts = line.split(" ", 4);
                if (parts.length == 4 && merged.containsKey(parts[1] + " " + parts[2])) {
                    types.computeIfAbsent(parts[1], t -> new TreeSet<>()).add(parts[2]);
                }
            }
            StringBuilder java = new StringBuilder("package " + library.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : types.entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue()) {
                    String[] value = merged.get(type.getKey() + " " + field).split(" ", 2);
                    // The merged type decides, so each field follows the value that aapt assigned.
                    String javaType = value[0].equals("int[]") ? "int[]" : "int";
                    java.append("    public static ").append(javaType).append(' ').append(field).append(" = ")
                            .append(value[1]).append(";\n");
                }
                java.append("  }\n");
            }
            java.append("}\n");
            // For example, androidx.core gives rSrc/androidx/core/R.java.
            Path out = rSrc.resolve(library.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing folder yields no files rather than an error.
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            // Sorted so that callers process files in a fixed order.
            return files.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts each entry after everything beneath it, so files go before their
            // folders and every folder is empty when it is deleted.
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
