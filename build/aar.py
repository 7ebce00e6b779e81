#!/usr/bin/env python3
"""Build helper for the AARs (Android libraries) that Maven resolves but cannot use.

  aar.py classes AAR_DIR OUT_DIR
      unpacks classes.jar and libs/*.jar of every AAR in AAR_DIR into OUT_DIR.
  aar.py resources AAR_DIR MANIFEST RES_DIR GEN_DIR APK TEST_CONFIG
      runs Debian's aapt on the app's resources and those of every AAR: writes R for the app's
      package and for each AAR's package (same ids) into GEN_DIR, the resource apk into APK, and
      Robolectric's test_config.properties pointing at them into TEST_CONFIG.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aars(folder):
    return sorted(os.path.join(folder, f) for f in os.listdir(folder) if f.endswith(".aar"))


def unpack_classes(folder, out):
    os.makedirs(out, exist_ok=True)
    for aar in aars(folder):
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", name):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.infolist():
                            if not entry.is_dir() and not entry.filename.startswith("META-INF/"):
                                jar.extract(entry, out)


def resources(folder, manifest, res, gen, apk, test_config):
    overlays, packages = [], []
    for aar in aars(folder):
        target = aar[:-4]
        shutil.rmtree(target, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            members = [n for n in z.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"]
            z.extractall(target, members)
        package = re.search(r'package="([^"]+)"', open(os.path.join(target, "AndroidManifest.xml")).read())
        packages.append(package.group(1))
        if os.path.isdir(os.path.join(target, "res")):
            overlays += ["-S", os.path.join(target, "res")]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest, "-S", res, *overlays, "-I", FRAMEWORK, "-J", gen, "-F", apk,
                    "--extra-packages", ":".join(sorted(set(packages)))], check=True)
    # aapt writes a Manifest class for each package too; the project keeps its own.
    for folder_name, _, files in os.walk(gen):
        if "Manifest.java" in files:
            os.remove(os.path.join(folder_name, "Manifest.java"))
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    os.makedirs(os.path.dirname(test_config), exist_ok=True)
    with open(test_config, "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
                f"android_resource_apk={os.path.abspath(apk)}\n"
                f"android_custom_package={app_package}\n")


if __name__ == "__main__":
    if sys.argv[1] == "classes":
        unpack_classes(*sys.argv[2:4])
    else:
        resources(*sys.argv[2:8])
