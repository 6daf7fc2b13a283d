/*
 * Drives one pass from main. It clears the generated folders and unpacks every AAR under aars:
 * jars go into classes, filtered and patched res files go into a folder per AAR, and manifest
 * packages go into a sorted set. It then runs aapt once over the app's res and every AAR res
 * folder. swapApk rewrites resources.arsc through swapTable and swapPackage, and each binary XML
 * through swapXml, all funnelling ids through swapId, swapType and swapValue. main then applies
 * the same swap to the R sources as text. Every byte edit keeps its width, so no chunk size or
 * offset needs recomputing.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step (run by Maven with `java build/AndroidResources.java BASEDIR TARGET FRAMEWORK_APK`):
 * unpacks the AARs that maven-dependency-plugin copied to TARGET/aars (classes into
 * TARGET/classes, res/ into TARGET/aar-res), compiles the app's and the AARs' resources with
 * Debian's aapt into TARGET/resources.ap_ with R sources for the libraries' packages, and writes
 * Robolectric's test_config.properties.
 *
 * aapt1 wants type 0x01 to be attr, while the committed R classes have anim at 0x7f01 and attr at
 * 0x7f03: res/values/public.xml pins them the other way round and this step swaps the two type
 * ids back in the compiled resources and in the generated R sources.
 */
public class AndroidResources {
    /** Packages whose committed R class stays: aapt writes no R for them. */
    private static final List<String> OWN_R = List.of("com.example.versatilapp", "androidx.coordinatorlayout");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String framework = args[2];
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        // Clearing aar-res and the R folder first keeps files from an AAR or package dropped since
        // the last run out of aapt's input and the generated sources. classes is only created, so
        // unpacked classes land beside whatever it already holds.
        deleteTree(aarRes);
        deleteTree(rDir);
        Files.createDirectories(classes);
        Files.createDirectories(rDir);

        List<Path> aars;
        try (Stream<Path> s = Files.walk(target.resolve("aars"))) {
            // Sorting fixes the order in which AARs are unpacked and their res folders are passed
            // to aapt. When two jars hold the same class file, the later AAR's copy overwrites the
            // earlier one.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        List<String> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = aarRes.resolve(name);
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().toList()) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classes);
                        }
                    } else if (n.startsWith("res/") && keepFolder(n.split("/")[1])) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) {
                            data = fixXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // The first package attribute in the AAR manifest is taken; a manifest
                        // without one adds nothing, and the TreeSet drops duplicates and keeps the
                        // names sorted.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find() && !OWN_R.contains(m.group(1))) {
                            packages.add(m.group(1));
                        }
                    }
                }
            }
            // An AAR with no kept res file adds no -S folder to the aapt command.
            if (hasRes) {
                resDirs.add(res.resolve("res").toString());
            }
        }

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        // The smallest package becomes --custom-package and the rest go to --extra-packages joined
        // by colons, so aapt writes one R per collected package. For example, {androidx.appcompat,
        // androidx.core} gives --custom-package androidx.appcompat --extra-packages androidx.core.
        // At least one package must be collected, since pollFirst returns null on an empty set and
        // List.of rejects null.
        String first = packages.pollFirst();
        cmd.addAll(List.of("--custom-package", first, "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the step before the apk or the R sources are rewritten.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        swapApk(apk);
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path r : s.filter(f -> f.toString().endsWith(".java")).toList()) {
                String src = Files.readString(r);
                // A single replaceAll with a function swaps both ways in one pass. 0x7f010005
                // becomes 0x7f030005 and 0x7f030002 becomes 0x7f010002, with no second replacement
                // undoing the first.
                Matcher m = Pattern.compile("0x7f0([13])").matcher(src);
                Files.writeString(r, m.replaceAll(mr -> mr.group(1).equals("1") ? "0x7f03" : "0x7f01"));
            }
        }

        // Writing into classes puts the file on the test classpath at
        // com/android/tools/test_config.properties, where Robolectric reads it. The custom package
        // is the app package that OWN_R keeps out of aapt's R generation.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.example.versatilapp\n");
    }

    /** Folders qualified -v30 and up name @android: resources that API 29 lacks. */
    private static boolean keepFolder(String folder) {
        // Only the first -vN qualifier counts. A folder without one, such as drawable or
        // values-night, is kept; values-v29 is kept and values-v30 is not.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return !m.find() || Integer.parseInt(m.group(1)) < 30;
    }

    /** Rewrites what aapt1 rejects in AAR resources. */
    private static String fixXml(String name, String xml) {
        // Files under res/values* get tag rewrites. <id name="a"/> and <id name="a">text</id> both
        // become <item type="id" name="a"/>. format is stripped from an <attr> of an android:
        // attribute in either attribute order. A percent dimen such as 50% becomes a fraction
        // item.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // Every other XML file has each "@id/ reference turned into "@+id/, which declares the
            // id where it is used.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /**
     * Closing is left to the caller, whose try-with-resources owns in. Entries are written in jar
     * order, so a name seen twice keeps its last copy.
     */
    private static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and the multi-release folders under META-INF/versions are skipped,
            // so each class lands in dir from its base path only.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")) {
                continue;
            }
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, jar.readAllBytes());
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse path order puts a/b before a, so each child is deleted before the folder
                // holding it.
                for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
    }

    // ---------------------------------------------------------------- type id swap 0x01 <-> 0x03

    private static int swapId(int id) {
        // Only ids of package 0x7f change, and only when their type byte is 1 or 3. For example,
        // 0x7f010005 becomes 0x7f030005, while 0x7f020005 or 0x01010000 come back unchanged.
        if ((id >>> 24) == 0x7f) {
            int type = (id >>> 16) & 0xff;
            if (type == 1 || type == 3) {
                return (id & 0xff00ffff) | ((type == 1 ? 3 : 1) << 16);
            }
        }
        return id;
    }

    private static int swapType(int type) {
        return type == 1 ? 3 : type == 3 ? 1 : type;
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    private static void swapValue(ByteBuffer b, int pos) {
        // Other data types hold strings, numbers or colours rather than ids and are left alone.
        int dataType = b.get(pos + 3) & 0xff;
        // reference, attribute, dynamic reference, dynamic attribute
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(pos + 4, swapId(b.getInt(pos + 4)));
        }
    }

    private static void swapApk(Path apk) throws IOException {
        // The new archive is built in memory and written over the apk only after the ZipFile has
        // closed, since the same file is being read.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (ZipFile zip = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(buffer)) {
            for (ZipEntry e : zip.stream().toList()) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    swapTable(b);
                } else if (data.length > 8 && b.getShort(0) == 0x0003) {
                    swapXml(b);
                }
                ZipEntry copy = new ZipEntry(e.getName());
                // A STORED entry keeps its method, and ZipOutputStream needs its size, compressed
                // size and CRC before putNextEntry. Other entries get the default DEFLATED method.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        try (OutputStream o = Files.newOutputStream(apk)) {
            buffer.writeTo(o);
        }
    }

    private static void swapTable(ByteBuffer b) {
        // Chunks start with type(2), header size(2) and size(4); walking stops at the table's
        // total size, and only package chunks (0x0200) are opened.
        int pos = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200) {
                swapPackage(b, pos, size);
            }
            pos += size;
        }
    }

    private static void swapPackage(ByteBuffer b, int start, int size) {
        if (b.getInt(start + 8) != 0x7f) {
            return;
        }
        // the type-name strings: entry i names type i + 1
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // The typeStrings offset follows the 8-byte chunk header, the 4-byte id and the 256-byte
        // name. The string offset array follows the pool's own header. Exchanging offsets 0 and 2
        // swaps the names of types 1 and 3 without moving string bytes.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, first);

        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff;
            int chunk = b.getInt(pos + 4);
            if (type == 0x0202) {
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
            } else if (type == 0x0201) {
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
                // The entry count sits at 12 and the entries' start at 16. The offset array
                // follows the chunk header, and -1 marks an entry absent from this configuration.
                int count = b.getInt(pos + 12);
                int entries = pos + b.getInt(pos + 16);
                int offsetTable = pos + (b.getShort(pos + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offsetTable + 4 * i);
                    if (off == -1) {
                        continue;
                    }
                    int entry = entries + off;
                    int entrySize = b.getShort(entry) & 0xffff;
                    int flags = b.getShort(entry + 2) & 0xffff;
                    // Flag 0x0001 marks a map entry. Its parent id at entry+8 and each map name,
                    // an attribute id, are swapped. Each map item is a 4-byte name followed by its
                    // 8-byte Res_value. A plain entry has one Res_value right after its header.
                    if ((flags & 0x0001) != 0) {
                        b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
                        int maps = b.getInt(entry + 12);
                        for (int m = 0; m < maps; m++) {
                            int map = entry + entrySize + 12 * m;
                            b.putInt(map, swapId(b.getInt(map)));
                            swapValue(b, map + 4);
                        }
                    } else {
                        swapValue(b, entry + entrySize);
                    }
                }
            }
            pos += chunk;
        }
    }

    private static void swapXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int header = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // The resource map (0x0180) is an array of attribute ids. A start element (0x0102)
            // holds typed attribute values. CDATA (0x0104) holds one typed value after a 4-byte
            // string reference.
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) {
                    b.putInt(i, swapId(b.getInt(i)));
                }
            } else if (type == 0x0102) {
                int ext = pos + header;
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    // Each attribute has namespace, name and raw value of 4 bytes each before its
                    // Res_value, hence the +12 from its start.
                    swapValue(b, ext + attrStart + i * attrSize + 12);
                }
            } else if (type == 0x0104) {
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }
}
