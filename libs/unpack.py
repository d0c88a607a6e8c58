"""Unpacks the copied AARs (target/aars) for the app module: each AAR into a folder beside it, its classes.jar and
libs/*.jar into target/classes, and its res/ rewritten in place for Debian's aapt v1 (which reads no aapt2-only
syntax): <id> items, <macro> values, format= on android: attrs in styleables, percent dimens, attrs listed twice in
a styleable, "@id/" in non-values XML, android:lStar, and -v30+ folders."""
import os, re, shutil, zipfile, glob

here = os.path.dirname(os.path.abspath(__file__))
aars = os.path.join(here, 'target', 'aars')
classes = os.path.join(here, 'target', 'classes')
os.makedirs(classes, exist_ok=True)


def unzip_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not (n.startswith('META-INF/services/') or n.endswith('.kotlin_module')):
                continue
            z.extract(n, classes)


def fix_res(res):
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros, fractions = {}, set()
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        old = text
        while '@macro/' in text:
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
        text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
        text = re.sub(r'android:lStar="[^"]*"', '', text)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            for name in re.findall(r'<dimen name="([^"]+)">-?[0-9.]+%p?</dimen>', text):
                fractions.add(name)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(f, 'w', encoding='utf-8').write(text)
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@dimen/([A-Za-z0-9_]+)', lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), text)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for aar in glob.glob(os.path.join(aars, '**', '*.aar'), recursive=True):
    folder = aar[:-4]
    if os.path.isdir(folder) and os.path.getmtime(folder) >= os.path.getmtime(aar):
        continue
    shutil.rmtree(folder, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
        if os.path.exists(jar):
            unzip_classes(jar)
    if os.path.isdir(os.path.join(folder, 'res')):
        fix_res(os.path.join(folder, 'res'))
