// Stand-in for the native p7zip library (libp7zip): runs the 7z "a" and "x" command forms with commons-compress.
package com.hzy.libp7zip;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike p7zip, which takes any 7z command line, this accepts only "7z a -t7z <archive> <source>"
 * and "7z x <archive> -o<dir>". It allows -aoa and ignores it, since extraction always overwrites.
 * Anything else returns 7, and a failure during the work returns 2.
 */
public class P7ZipApi {

    public static int executeCommand(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder b = null;
        boolean quoted = false;
        // Double quotes only group spaces; with no escape, a quote can never be part of an
        // argument.
        for (char c : command.toCharArray()) {
            if (c == ' ' && !quoted) {
                if (b != null) args.add(b.toString());
                b = null;
                continue;
            }
            if (b == null) b = new StringBuilder();
            if (c == '"') quoted = !quoted;
            else b.append(c);
        }
        if (b != null) args.add(b.toString());
        if (args.size() < 2 || !args.get(0).equals("7z")) return 7;
        String type = null, out = null;
        List<String> names = new ArrayList<>();
        for (String s : args.subList(2, args.size())) {
            if (s.startsWith("-t")) type = s.substring(2);
            else if (s.startsWith("-o")) out = s.substring(2);
            else if (s.startsWith("-") && !s.equals("-aoa")) return 7;
            else if (!s.startsWith("-")) names.add(s);
        }
        boolean add = args.get(1).equals("a");
        if (add ? !"7z".equals(type) || out != null || names.size() != 2
                : !args.get(1).equals("x") || type != null || out == null || names.size() != 1) return 7;
        try {
            if (add) compress(new File(names.get(0)), new File(names.get(1)));
            else extract(new File(names.get(0)), new File(out).getCanonicalFile());
            return 0;
        } catch (Exception e) {
            return 2;
        }
    }

    private static void compress(File archive, File src) throws IOException {
        if (!src.exists()) throw new FileNotFoundException(src.getPath());
        try (SevenZOutputFile z = new SevenZOutputFile(archive)) {
            add(z, src, src.getName());
        }
    }

    private static void add(SevenZOutputFile z, File f, String name) throws IOException {
        z.putArchiveEntry(z.createArchiveEntry(f, name));
        if (f.isFile()) z.write(f.toPath());
        z.closeArchiveEntry();
        File[] children = f.listFiles();
        if (children != null) for (File c : children) add(z, c, name + "/" + c.getName());
    }

    private static void extract(File archive, File out) throws Exception {
        try (InputStream in = new BufferedInputStream(Files.newInputStream(archive.toPath()))) {
            if (ArchiveStreamFactory.detect(in).equals(ArchiveStreamFactory.SEVEN_Z)) {
                try (SevenZFile z = SevenZFile.builder().setFile(archive).get()) {
                    for (SevenZArchiveEntry e; (e = z.getNextEntry()) != null; )
                        put(out, e, z.getInputStream(e));
                }
            } else {
                ArchiveInputStream<?> a = ArchiveStreamFactory.DEFAULT.createArchiveInputStream(in);
                for (ArchiveEntry e; (e = a.getNextEntry()) != null; ) put(out, e, a);
            }
        }
    }

    private static void put(File out, ArchiveEntry e, InputStream in) throws IOException {
        File f = new File(out, e.getName()).getCanonicalFile();
        // An entry resolving outside the target fails the whole call with 2.
        if (!f.toPath().startsWith(out.toPath())) throw new IOException("Entry outside target: " + e.getName());
        File dir = e.isDirectory() ? f : f.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        if (!e.isDirectory()) Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
