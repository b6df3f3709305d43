#!/usr/bin/env python3
"""Helper of the Maven Android build (Python 3 stdlib only).
  prep  run by Maven (antrun, generate-sources): unzip the AARs that maven-dependency-plugin copied, put their
        classes on the class path, run aapt (R.java for the app and each library package + resources apk).
  lock  run by hand after changing <android.lock.roots> in pom.xml: rewrites the dependency block between the
        LOCK markers with the flat closure of those roots, resolved the way Gradle would (highest version wins,
        Kotlin-multiplatform roots mapped to their -android/-jvm artifacts, AndroidX lock-step groups aligned).
        Needed because AndroidX POMs name many AARs without <type>aar</type> and leave alignment to Gradle
        metadata, so Maven cannot resolve them transitively."""
import os, re, subprocess, sys, glob, zipfile, shutil, functools, concurrent.futures
from collections import defaultdict

M2 = os.path.expanduser('~/.m2/repository')
SKIP_GROUPS = ('org.jetbrains.kotlin',)  # kotlin-stdlib: declared in pom.xml at ${kotlin.version}

def vkey(v):
    return [(0, int(x), '') if x.isdigit() else (-1, 0, x) for x in re.split(r'[.\-]', v)]

_poms = {}
def pom(g, a, v):
    if (g, a, v) not in _poms:
        f = f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
        if not os.path.exists(f):
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:pom'],
                           check=not a.endswith(('-compose', '-runtime-compose')), stdout=subprocess.DEVNULL)
            if not os.path.exists(f):  # a multiplatform root not served at that version: its -android artifact stands in
                _poms[(g, a, v)] = ('pom', [])
                return _poms[(g, a, v)]
        s = re.sub(r'<(dependencyManagement|build|profiles|reporting)>.*?</\1>', '', open(f).read(), flags=re.S)
        pk = re.search(r'<packaging>(\w+)</packaging>', s)
        deps = []
        for d in re.findall(r'<dependency>(.*?)</dependency>', s, re.S):
            t = lambda n, dflt='': (re.search(f'<{n}>\\s*(.*?)\\s*</{n}>', d) or [None, dflt])[1]
            if t('scope', 'compile') in ('test', 'provided', 'system') or t('optional') == 'true': continue
            dv = t('version').strip('[]').split(',')[0]
            if dv and '$' not in dv and t('groupId') not in SKIP_GROUPS:
                deps.append(((t('groupId'), t('artifactId')), dv))
        _poms[(g, a, v)] = (pk.group(1) if pk else 'jar', deps)
    return _poms[(g, a, v)]

# AndroidX groups released in lock-step (Gradle aligns them through module-metadata constraints)
ATOMIC = ('androidx.activity', 'androidx.collection', 'androidx.compose.animation', 'androidx.compose.foundation', 'androidx.compose.runtime',
          'androidx.compose.ui', 'androidx.lifecycle', 'androidx.navigation', 'androidx.navigationevent', 'androidx.room',
          'androidx.savedstate', 'androidx.sqlite', 'androidx.work')

def exists(g, a, v):
    try: pom(g, a, v); return True
    except subprocess.CalledProcessError: return False

def closure(roots, bom, universe=None):
    sel, keys = dict(universe or {}), set()
    while True:
        def canon(ga):  # a Kotlin-multiplatform root (X) stands for X-android, else X-jvm
            base = re.sub(r'-(android|jvm)$', '', ga[1])
            for suf in ('-android', '-jvm'):
                if (ga[0], base + suf) in (universe or keys): return (ga[0], base + suf)
            return ga
        reqs, seen, stack = defaultdict(set), set(), []
        for ga, v in roots: reqs[canon(ga)].add(v); stack.append(canon(ga))
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga)
            if not ga[0].startswith('androidx.'): continue  # plain Maven libraries: Maven resolves their deps
            for dga, dv in pom(*ga, sel.get(ga) or max(reqs[ga], key=vkey))[1]:
                reqs[canon(dga)].add(dv); stack.append(canon(dga))
        new = {ga: max(vs | ({bom[ga]} if ga in bom else set()), key=vkey) for ga, vs in reqs.items()}
        for ga, v in list(new.items()):
            if ga[0] in ATOMIC:
                top = max((w for h, w in new.items() if h[0] == ga[0]), key=vkey)
                if top != v and exists(*ga, top): new[ga] = top
        if new == sel and keys == set(new) or universe and set(new) == keys: return new
        sel, keys = new, set(new)

def lock(args):
    """Rewrites the block between the LOCK markers of pom.xml from the roots in <android.lock.roots>."""
    pom_file = args[0] if args else 'pom.xml'
    text = open(pom_file).read()
    main, test, bom = [], [], {}
    for r in re.search(r'<android.lock.roots>(.*?)</android.lock.roots>', text, re.S).group(1).split():
        kind, g, a, v = ([''] + r.split(':'))[-4:]
        if kind == 'bom':
            s = open(f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom').read() if exists(g, a, v) else ''
            for d in re.findall(r'<dependency>(.*?)</dependency>', s, re.S):
                t = lambda n: re.search(f'<{n}>(.*?)</{n}>', d).group(1)
                bom[(t('groupId'), t('artifactId'))] = t('version')
        else:
            (test if kind == 'test' else main).append(((g, a), v))
    everything = closure(main + test, bom)
    main_only = closure(main, bom, everything)
    lines = []
    for ga in sorted(everything):
        v = everything[ga]
        pk, deps = pom(*ga, v) if ga[0].startswith(('androidx.', 'com.google.dagger')) else ('jar', [])
        if pk == 'pom' or any(d[0] == (ga[0], ga[1] + suf) for d in deps for suf in ('-android', '-jvm')):
            continue  # Kotlin multiplatform root: metadata only, its -android/-jvm artifact is listed instead
        typ = '<type>aar</type>' if pk == 'aar' else ''
        scope = '' if ga in main_only else '<scope>test</scope>'
        excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' \
            if ga[0].startswith('androidx.') or pk == 'aar' else ''  # other libraries have sound POMs: Maven resolves their deps
        lines.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>'
                     f'{typ}{scope}{excl}</dependency>')
    text = re.sub(r'(<!-- BEGIN LOCK.*?-->\n).*?(\n\s*<!-- END LOCK -->)',
                  lambda m: m.group(1) + '\n'.join(lines) + m.group(2), text, flags=re.S)
    open(pom_file, 'w').write(text)
    print(f'{pom_file}: {len(lines)} locked dependencies')

AAPT1_FIXES = [
    (r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>'),   # <id/> shorthand (aapt2 only)
    # android:lStar (API 31) is unknown to Android 10's framework-res.apk: declare a local attr instead, whose
    # R field keeps the very name androidx.core's code reads (R.styleable.ColorStateListItem_android_lStar)
    (r'<attr name="android:lStar"\s*/>', r'<attr name="android_lStar" format="float"/>'),
]

def newest(paths):
    return max((os.path.getmtime(os.path.join(r, f)) for p in paths if os.path.exists(p)
                for r, _, fs in (os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), 0, [os.path.basename(p)])])
                for f in fs), default=0)

def prep(args):
    adir, pkg, framework, classes, test_classes = args
    # 0. unzip the AARs that maven-dependency-plugin copied to {adir}/aar/{main,test}/
    for f in glob.glob(f'{adir}/aar/*/*.aar'):
        d = f.replace('/aar/', '/aars/')[:-4]
        if os.path.isdir(d) and os.path.getmtime(d) >= os.path.getmtime(f): continue
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(f) as z:
            z.extractall(d, [n for n in z.namelist() if re.match(r'(classes\.jar|libs/|res/|assets/|AndroidManifest\.xml|R\.txt)', n)])
        os.makedirs(d, exist_ok=True)
        for x in glob.glob(d + '/res/*-v3[1-9]*'):  # API 31+ attributes are unknown to Debian's framework-res.apk
            shutil.rmtree(x)
        for x in glob.glob(d + '/res/values*/*.xml'):  # aapt v1 does not know some aapt2 syntax
            s = open(x, encoding='utf-8').read()
            t = functools.reduce(lambda s, fix: re.sub(fix[0], fix[1], s), AAPT1_FIXES, s)
            if t != s: open(x, 'w', encoding='utf-8').write(t)
    # 1. Maven puts no AAR on a class path: copy each AAR's classes.jar (and libs/*.jar) into the output
    #    directories, which kotlinc, javac and surefire all have on their class paths.
    for scope, out in (('main', classes), ('test', test_classes)):
        stamp = f'{adir}/{scope}-classes.stamp'
        aars = sorted(glob.glob(f'{adir}/aars/{scope}/*/'))
        if os.path.exists(stamp) and os.path.exists(out) and os.path.getmtime(stamp) >= newest(aars): continue
        jars = [j for d in aars for j in [d + 'classes.jar'] + sorted(glob.glob(d + 'libs/*.jar')) if os.path.exists(j)]
        entries = {}
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                entries[jar] = [n for n in z.namelist() if not n.endswith('/') and n not in ('META-INF/MANIFEST.MF', 'module-info.class')]
        for d in {os.path.dirname(n) for ns in entries.values() for n in ns}:  # zipfile's makedirs is not thread-safe
            os.makedirs(os.path.join(out, d), exist_ok=True)
        def extract(jar):
            with zipfile.ZipFile(jar) as z:
                names = entries[jar]
                z.extractall(out, names)
                return jar, {n: z.read(n) for n in names if n.startswith('META-INF/')}
        seen = {}
        with concurrent.futures.ThreadPoolExecutor(8) as pool:
            for jar, meta in pool.map(extract, jars):  # warn when two AARs ship the same META-INF file
                for n, data in meta.items():
                    if seen.setdefault(n, (jar, data))[1] != data: print(f'WARNING: {n} differs in {jar} and {seen[n][0]}')
        open(stamp, 'w').close()
    # 2. aapt (v1): R.java for the app and for every library package, plus the binary resources apk
    aars = sorted(glob.glob(f'{adir}/aars/*/*/'))
    inputs = ['src/main/res', 'src/main/AndroidManifest.xml', 'src/main/assets'] + aars
    apk = f'{adir}/resources.ap_'
    if os.path.exists(apk) and os.path.getmtime(apk) >= newest(inputs): return
    packages = set()
    for d in aars:
        if os.path.exists(d + 'R.txt') and os.path.getsize(d + 'R.txt') > 0:
            packages.add(re.search(r'package="([^"]+)"', open(d + 'AndroidManifest.xml').read()).group(1))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', framework, '-J', f'{adir}/r', '-F', apk, '-S', 'src/main/res']
    for d in aars:
        if os.path.isdir(d + 'res'): cmd += ['-S', d + 'res']
    if packages - {pkg}: cmd += ['--extra-packages', ':'.join(sorted(packages - {pkg}))]
    for d in ['src/main/'] + aars:  # app assets first, then the libraries'
        if os.path.isdir(d + 'assets'): cmd += ['-A', d + 'assets']
    shutil.rmtree(f'{adir}/r', ignore_errors=True); os.makedirs(f'{adir}/r')
    subprocess.run(cmd, check=True)

if __name__ == '__main__':
    {'lock': lock, 'prep': prep}[sys.argv[1]](sys.argv[2:])
