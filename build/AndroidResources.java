/*
 * Prepares Android library archives for a build without the Android plugin: class files, merged
 * assets, resources aapt v1 accepts, and R classes. main returns early when the stamp equals a key
 * of its inputs. Otherwise it fills frameworkAttrs, explodes each archive and copies its res
 * through rewriteRes, rewriteXml and fixStyleables. One aapt run over the app res and every copy
 * yields the app R and an R.txt of ids, which writeLibraryR reuses per library package.
 * frameworkAttrs must be filled before any rewrite, since known() reads it to decide which
 * android: attributes survive.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): explodes the AAR dependencies listed in
 * target/aars.txt, puts their classes into target/classes, merges their assets, rewrites their
 * resources into what Debian's aapt (v1, API 29) accepts, runs aapt over the app's res and theirs,
 * and writes each AAR's R class from its R.txt with the ids aapt gave.
 * Args: basedir, target dir, framework-res.apk, app package.
 */
public class AndroidResources {
    static Path base, target;
    /**
     * Attribute names from framework-res.apk without the android: prefix, e.g. textColor; while it
     * is empty, known() rejects every name.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String framework = args[2], appPackage = args[3];
        List<Path> aars = new ArrayList<>();
        // The file is one string of paths joined by the platform path separator; blank pieces are
        // dropped, so an empty file means no archives.
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }
        Path work = target.resolve("aars");
        Path stamp = target.resolve("android-resources.stamp");
        // The key joins the archive paths, newest() of res and assets, and the manifest time;
        // archive contents are not part of it.
        String key = aars.toString() + newest(base.resolve("src/main/res")) + newest(base.resolve("src/main/assets"))
                + Files.getLastModifiedTime(base.resolve("src/main/AndroidManifest.xml")).toMillis();
        // Work is skipped only when the stamp text equals the key and target/classes still exists,
        // so deleting classes forces a full rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(target.resolve("classes"))) {
            System.out.println("android resources up to date");
            return;
        }
        loadFrameworkAttrs(framework);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path assets = target.resolve("merged-assets");
        // Assets are rebuilt each run; the app's files go in first and copyTree never overwrites,
        // so app files beat archive files and earlier archives beat later ones.
        deleteTree(assets);
        Files.createDirectories(assets);
        copyTree(base.resolve("src/main/assets"), assets, false);
        List<String> resDirs = new ArrayList<>();
        Map<String, Path> rTxts = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            deleteTree(dir);
            unzip(aar, dir);
            // Jars are unzipped straight into target/classes with replacement, so for a class
            // found in several jars the last one unzipped wins.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path jar : s.filter(x -> x.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, classes);
                }
            }
            copyTree(dir.resolve("assets"), assets, false);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path fixed = dir.resolve("res-fixed");
                rewriteRes(res, fixed);
                resDirs.add(fixed.toString());
            }
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // Only archives with a non-empty R.txt and a manifest get an R, named by the first
            // package="..." match; the app's own package is left to aapt, and putIfAbsent keeps
            // the first archive for a repeated package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !m.group(1).equals(appPackage)) rTxts.putIfAbsent(m.group(1), rtxt);
            }
        }
        // Remove signature files from exploded jars: they would not match the merged folder.
        deleteTree(classes.resolve("META-INF").resolve("MANIFEST.MF"));
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path symbols = Files.createDirectories(target.resolve("r-symbols"));
        // -m writes R.java under package folders in -J, -I resolves android: references against
        // the framework apk, --output-text-symbols writes the R.txt read below, and
        // --auto-add-overlay lets later -S folders add new names.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-0", "arsc", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(), "-A", assets.toString(),
                "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.add("-S");
            cmd.add(base.resolve("src/main/res").toString());
        }
        for (String d : resDirs) {
            cmd.add("-S");
            cmd.add(d);
        }
        // aapt output goes to the build log; a nonzero exit throws before the stamp is written, so
        // the next build runs again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        Map<String, String> styleables = new HashMap<>();
        // Lines read 'kind type name value', e.g. 'int string title 0x7f0e0001'; the split limit
        // of 4 keeps array values such as '{ 0x7f030001, 0x7f030002 }' whole in f[3]. Shorter
        // lines are ignored, and styleables go to their own map, both keyed type/name.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            (f[1].equals("styleable") ? styleables : ids).put(f[1] + "/" + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : rTxts.entrySet()) writeLibraryR(e.getKey(), e.getValue(), rDir, ids, styleables);
        Files.writeString(stamp, key);
    }

    /** Writes a library's R with the ids that aapt assigned to the same names in the app. */
    static void writeLibraryR(String pkg, Path rtxt, Path rDir, Map<String, String> ids, Map<String, String> styleables) throws IOException {
        // TreeMap orders nested classes by type name, e.g. attr before string, so output is stable
        // between runs.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value;
            // A styleable name is tried as is, then with _android_ replaced by _, e.g.
            // Box_android_text as Box_text; if both miss, an array field gets an empty initializer
            // and an index field 0.
            if (f[1].equals("styleable")) {
                value = styleables.get("styleable/" + f[2]);
                if (value == null) value = styleables.get("styleable/" + f[2].replace("_android_", "_"));
                if (value == null && f[0].equals("int[]")) value = "{ }";
                if (value == null) value = "0";
            } else {
                // Other types take the app's value for the same type/name; a name absent from the
                // app's R.txt still gets 0 or an empty array, so library code using it compiles.
                value = ids.get(f[1] + "/" + f[2]);
                if (value == null) value = f[0].equals("int[]") ? "{ }" : "0";
            }
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        out.append("}\n");
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    static void loadFrameworkAttrs(String framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = attr.matcher(line);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        p.waitFor();
    }

    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)");

    /** Copies a res folder, leaving out API 30+ folders and rewriting what aapt v1 rejects. */
    static void rewriteRes(Path res, Path fixed) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // Macros are gathered from every XML file before any file is written, since one file may
        // use another's macro; a later definition of a name replaces an earlier one.
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String text = Files.readString(f);
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = QUALIFIER_V.matcher(folder);
            // Folders qualified above v29 are left out: values-v30 is dropped, values-v29 and
            // values are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = fixed.resolve(res.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            Files.writeString(out, rewriteXml(Files.readString(f), folder, macros));
        }
    }

    static String rewriteXml(String text, String folder, Map<String, String> macros) {
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        for (Map.Entry<String, String> m : macros.entrySet()) text = text.replace("@macro/" + m.getKey(), m.getValue());
        // e.g. <id name="x"/> becomes <item type="id" name="x"/>, and a dimen ending in %, like
        // 50%, becomes a fraction item.
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        text = text.replaceAll("(?s)<overlayable.*?</overlayable>", "");
        // lStar leaves the android namespace: declared as a plain attr, used under app:, with the
        // app namespace added to the first selector or color tag when the file lacks it.
        text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"lStar\"/>");
        text = text.replace("android:lStar=", "app:lStar=");
        if (text.contains("app:lStar=") && !text.contains("xmlns:app=")) {
            text = text.replaceFirst("<(selector|color)\\b", "<$1 xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
        }
        // In layouts each "@id/ reference becomes "@+id/, so an id used before its declaration is
        // still created.
        if (folder.startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
        text = text.replaceAll("@android:color/system_\\w+", "#FF808080");
        // Framework attributes that API 29 does not know: attributes, style items and styleable entries.
        StringBuffer sb = new StringBuffer();
        // Removes each android:name="..." XML attribute whose name is unknown, with its leading
        // whitespace; kept matches pass through quoteReplacement so $ or \ in a value are not read
        // as group references.
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(text);
        while (m.find()) m.appendReplacement(sb, known(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        text = sb.toString();
        sb = new StringBuffer();
        // Drops style items for unknown android: attributes, both self-closing and with content up
        // to the first </item>.
        m = Pattern.compile("(?s)<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)").matcher(text);
        while (m.find()) m.appendReplacement(sb, known(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        text = sb.toString();
        if (text.contains("<declare-styleable")) text = fixStyleables(text);
        return text;
    }

    static boolean known(String attr) {
        return frameworkAttrs.contains(attr);
    }

    /** In styleables: drops unknown framework attrs, format= on framework attrs, and duplicates. */
    static String fixStyleables(String text) {
        // Rebuilds each styleable body attr by attr: a repeated name drops later copies, a
        // nameless attr counts as "", and an android: attr becomes a bare reference or vanishes
        // when unknown, e.g. format="color" is stripped from android:textColor.
        StringBuffer sb = new StringBuffer();
        Matcher s = Pattern.compile("(?s)<declare-styleable[^>]*>(.*?)</declare-styleable>").matcher(text);
        while (s.find()) {
            String body = s.group(1);
            Set<String> seen = new HashSet<>();
            StringBuffer b = new StringBuffer();
            Matcher a = Pattern.compile("(?s)<attr\\b([^>]*?)(/>|>.*?</attr>)").matcher(body);
            while (a.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                String name = n.find() ? n.group(1) : "";
                String repl = a.group();
                if (!seen.add(name)) repl = "";
                else if (name.startsWith("android:")) {
                    repl = known(name.substring(8)) ? "<attr name=\"" + name + "\"/>" : "";
                }
                a.appendReplacement(b, Matcher.quoteReplacement(repl));
            }
            a.appendTail(b);
            String whole = s.group();
            a.reset();
            s.appendReplacement(sb, Matcher.quoteReplacement(whole.replace(body, b.toString())));
        }
        s.appendTail(sb);
        return sb.toString();
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            List<Path> all = s.collect(Collectors.toList());
            // Newest modification time times 31 plus the entry count, folders included, so adding
            // a file changes it without a newer time: time 1000 with 3 entries gives 31003. A
            // missing folder gives 0.
            return all.stream().mapToLong(p -> p.toFile().lastModified()).max().orElse(0) * 31 + all.size();
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dest, such as ../x, are skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.exists(out) && !overwrite) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parents, so each folder is empty when
            // deleted; a plain file is deleted alone.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
