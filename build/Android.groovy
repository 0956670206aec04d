// Stands in for the Android Gradle plugin's resource steps (run by gmavenplus in generate-sources):
// 1. unpacks every resolved AAR into target/aars/ and puts its classes.jar (and libs/*.jar) on the class path;
// 2. runs Debian's aapt over the app's res/ and the AARs' res/ (R.java, R.txt, target/app.ap_), and writes each
//    AAR's own R class with the app's values;
// 3. lays out src/main/java less the globs in the app.excludes property as target/src-main (symbolic links), the
//    source root the Kotlin and Java compilers read, plus stubs/ and the generated R classes;
// 4. writes Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarsDir = new File(target, "aars")
aarsDir.mkdirs()

def unzip = { File zip, File dest ->
    def zf = new ZipFile(zip)
    zf.entries().each { e ->
        def f = new File(dest, e.name)
        if (e.isDirectory()) { f.mkdirs() } else { f.parentFile.mkdirs(); f.bytes = zf.getInputStream(e).bytes }
    }
    zf.close()
}

// aapt 10 reads only aapt1-style XML: rewrite the few aapt2 forms found in the AARs.
def patchRes = { File res ->
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith(".xml")) return
        def text = f.getText("UTF-8")
        def out = text
        if (f.parentFile.name.startsWith("values")) {
            out = out.replaceAll(/<id name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')
            out = out.replaceAll(/(<attr name="android:[^"]*")\s+format="[^"]*"/, '$1')
            out = out.replaceAll(/(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")/, '$1$2')
        } else {
            out = out.replace('="@id/', '="@+id/')
        }
        if (out != text) f.setText(out, "UTF-8")
    }
}

def handler = new DefaultArtifactHandler("jar")
handler.addedToClasspath = true
def resolved = new LinkedHashSet(project.artifacts)
def aars = []
project.artifacts.findAll { it.type == "aar" }.each { a ->
    def dir = new File(aarsDir, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, ".version")
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        unzip(a.file, dir)
        def res = new File(dir, "res")
        if (res.isDirectory()) patchRes(res)
        stamp.text = a.version
    }
    aars << [artifact: a, dir: dir]
    def jars = []
    def classes = new File(dir, "classes.jar")
    if (classes.exists()) jars << classes
    new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") }?.each { jars << it }
    jars.eachWithIndex { File jar, int i ->
        def da = new DefaultArtifact(a.groupId, a.artifactId + (i == 0 ? "" : "-lib$i"), a.version, a.scope, "jar",
                "aar-classes", handler)
        da.file = jar
        resolved << da
    }
}
project.setResolvedArtifacts(resolved)

// Resources.
def rDir = new File(target, "generated-sources/r")
rDir.deleteDir()
rDir.mkdirs()
def manifest = new File(base, "src/main/AndroidManifest.xml")
def apk = new File(target, "app.ap_")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.path, "-S", new File(base, "src/main/res").path]
aars.each { def res = new File(it.dir, "res"); if (res.isDirectory() && res.list().length > 0) cmd += ["-S", res.path] }
cmd += ["-I", project.properties["android.jar"], "-J", rDir.path, "-F", apk.path, "--output-text-symbols", target.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// Each AAR's R class, holding the symbols of its R.txt with the app's values.
def values = [:]
new File(target, "R.txt").eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) values["${m[0][2]}/${m[0][3]}"] = [m[0][1], m[0][4]]
}
def byPackage = [:].withDefault { new TreeMap() }
aars.each { aar ->
    def rTxt = new File(aar.dir, "R.txt")
    if (!rTxt.exists() || rTxt.length() == 0) return
    def pkg = (new File(aar.dir, "AndroidManifest.xml").text =~ /package="([^"]+)"/)[0][1]
    rTxt.eachLine { line ->
        def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
        if (m && values["${m[0][1]}/${m[0][2]}"]) byPackage[pkg][m[0][1] + "/" + m[0][2]] = values["${m[0][1]}/${m[0][2]}"]
    }
}
byPackage.each { pkg, syms ->
    if (pkg == "com.tallaza.breathholdbe") return
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    syms.groupBy { k, v -> k.split("/")[0] }.each { type, entries ->
        sb << "  public static final class ${type} {\n"
        entries.each { k, v ->
            def value = v[0] == "int[]" ? "{ " + v[1].replaceAll(/^\{\s*|\s*\}$/, "") + " }" : v[1]
            sb << "    public static final ${v[0]} ${k.split('/')[1]} = ${value};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + "/R.java")
    f.parentFile.mkdirs()
    f.text = sb.toString()
}

// Sources: src/main/java less app.excludes, as links.
def srcRoot = Paths.get(base.path, "src/main/java")
def linkRoot = Paths.get(target.path, "src-main")
if (Files.exists(linkRoot)) linkRoot.toFile().deleteDir()
def excludes = (project.properties["app.excludes"] ?: "").split(/\s+/).findAll { it }.collect {
    FileSystems.default.getPathMatcher("glob:" + it)
}
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { Path p ->
    def rel = srcRoot.relativize(p)
    if (excludes.any { it.matches(rel) }) return
    def link = linkRoot.resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, p)
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(linkRoot.toString())
project.addCompileSourceRoot(rDir.path)
def stubs = new File(base, "stubs")
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// Robolectric's view of the app.
def config = new File(target, "test-classes/com/android/tools/test_config.properties")
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=com.tallaza.breathholdbe\n"
