#!/usr/bin/env python3
"""Build steps Maven has no plugin for (see README): run by exec-maven-plugin in generate-sources.

1. Unpacks each AAR that copy-dependencies put in target/aar: its classes.jar and libs/*.jar go
   into target/classes.
2. Links the resources with Debian's aapt2: every AAR's res/ and src/main/res, into
   target/resources.ap_, R in package `resources` (plus each AAR's own package) under
   target/generated-sources/r. Works around what this aapt2 and framework (API 29) can't read:
   Material's <macro>, -v30+ qualified dirs, android:lStar.
3. Writes Robolectric's test_config.properties so tests find the linked resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f'failed: {" ".join(cmd)}\n{r.stdout}{r.stderr}')


def unpack_aars():
    zips, packages = [], []
    classes = os.path.join(T, 'classes')
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar-x', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes)
            prepare_res(os.path.join(out, 'res'))
        man = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', man).group(1))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(T, 'aar-res', name + '.zip')
            if not os.path.exists(z):
                os.makedirs(os.path.dirname(z), exist_ok=True)
                run('aapt2', 'compile', '--dir', res, '-o', z)
            zips.append(z)
    return zips, packages


def prepare_res(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = glob.glob(os.path.join(res, '**', '*.xml'), recursive=True)
    for f in files:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[n] = v
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        t = t.replace('<attr name="android:lStar"/>', '')
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def link(zips, packages):
    app = os.path.join(T, 'app-res.zip')
    if os.path.exists(app):
        os.remove(app)
    run('aapt2', 'compile', '--dir', os.path.join(ROOT, 'src/main/res'), '-o', app)
    rdir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', MANIFEST, '--auto-add-overlay', '--java', rdir, '--custom-package', 'resources',
           '--extra-packages', ':'.join(sorted(set(packages + ['com.miretix'])))]  # com.miretix: the push SDK's own R
    for z in zips + [app]:
        cmd += ['-R', z]
    run(*cmd)
    for r in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
        s = open(r, encoding='utf-8').read()
        m = re.search(r'public static (final )?int ColorStateListItem_lStar=(\w+);', s)
        if m and 'ColorStateListItem_android_lStar' not in s:
            s = s.replace(m.group(0), m.group(0) + f'\n    public static {m.group(1) or ""}int ColorStateListItem_android_lStar={m.group(2)};')
            open(r, 'w', encoding='utf-8').write(s)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\nandroid_merged_manifest={MANIFEST}\n'
                'android_custom_package=resources\n')


if __name__ == '__main__':
    zips, packages = unpack_aars()
    link(zips, packages)
    test_config()
