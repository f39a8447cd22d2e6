#!/usr/bin/env python3
"""Data-binding glue generator for the app modules (stands in for the Android Gradle plugin's binding compiler).

For each layout a module's DataBinderMapperImpl lists whose <X>Binding/<X>BindingImpl is missing, it works out the
views (public fields) and variables (setters) from how the code uses the binding, and writes the abstract binding,
the Impl (shape of the present ones) and res/layout/<name>.xml (a LinearLayout with just those views, binding tags).
  python3 tools/bindgen.py scan base   # javac the whole tree against placeholder bindings (needs `mvn compile` run
                                       # once and /tmp/bg/cp.txt from `mvn dependency:build-classpath`); the errors
                                       # name the missing fields, setters and view types -> tools/bindgen/base.json
  python3 tools/bindgen.py emit base   # spec -> src/main/java/.../base/databinding/*.java + src/main/res/layout/*.xml
The spec (tools/bindgen/<module>.json) can be edited by hand: {"Binding": {"layout", "fields": {name: fqcn},
"vars": {name: fqcn}, "statics": [...], "getters": [...]}}.
"""
import json, os, re, subprocess, sys, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = 'com.netease.game.gameacademy'
J = os.path.join(ROOT, 'src/main/java')
TMP = '/tmp/bg'
W = 'android.widget.'
LIB = [  # library view classes, most general first (a method picks the first that has it)
    'android.view.View', W + 'TextView', W + 'ImageView', W + 'EditText', W + 'Button', W + 'CheckBox',
    W + 'RadioButton', W + 'RadioGroup', W + 'ProgressBar', W + 'SeekBar', W + 'LinearLayout', W + 'FrameLayout',
    W + 'RelativeLayout', W + 'ScrollView', W + 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
    'androidx.recyclerview.widget.RecyclerView', 'androidx.viewpager.widget.ViewPager',
    'androidx.viewpager2.widget.ViewPager2', 'com.google.android.material.tabs.TabLayout', 'android.webkit.WebView',
    'com.scwang.smartrefresh.layout.SmartRefreshLayout', 'androidx.constraintlayout.widget.ConstraintLayout',
    'com.google.android.material.appbar.AppBarLayout', 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'androidx.cardview.widget.CardView', 'androidx.appcompat.widget.SwitchCompat', W + 'Switch', W + 'RatingBar',
    'android.view.SurfaceView', 'android.view.TextureView', W + 'ListView', W + 'GridView', W + 'CompoundButton',
    'androidx.drawerlayout.widget.DrawerLayout', 'androidx.appcompat.widget.Toolbar',
    'androidx.appcompat.widget.AppCompatTextView', 'androidx.appcompat.widget.AppCompatEditText',
    'androidx.appcompat.widget.AppCompatImageView', 'androidx.appcompat.widget.AppCompatCheckBox']
PREFIX = [(r'(tv|text|title(?!Bar|bar|Layout))', 'TextView'), (r'(iv|img|image|icon|avatar)', 'ImageView'),
          (r'(et|edit|input)', 'EditText'), (r'(rv|recycler)', 'androidx.recyclerview.widget.RecyclerView'),
          (r'(btn|button)', 'Button'), (r'(cb|check)', 'CheckBox'), (r'(ll)[A-Z]', 'LinearLayout'),
          (r'(fl)[A-Z]', 'FrameLayout'), (r'(rl)[A-Z]', 'RelativeLayout'),
          (r'(vp|viewPager)', 'androidx.viewpager.widget.ViewPager'),
          (r'(refresh|smartRefresh)', 'com.scwang.smartrefresh.layout.SmartRefreshLayout')]
LANG = {'String': 'java.lang.String', 'CharSequence': 'java.lang.CharSequence', 'Object': 'java.lang.Object',
        'Integer': 'java.lang.Integer', 'Boolean': 'java.lang.Boolean', 'int': 'int', 'boolean': 'boolean',
        'long': 'long', 'float': 'float', 'View': 'android.view.View', 'LayoutInflater': 'android.view.LayoutInflater',
        'ViewGroup': 'android.view.ViewGroup'}


def camel_words(s):
    return [w.lower() for w in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', s)]


def pascal(layout):
    return ''.join(w[:1].upper() + w[1:] for w in layout.split('_'))


def snake(s):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', s).lower()


def mod_dir(mod):
    return os.path.join(J, *APP.split('.'), mod)


def layouts(mod):
    """(layout, Binding) for every tag the module's mapper builds an Impl for."""
    src = open(os.path.join(mod_dir(mod), 'DataBinderMapperImpl.java')).read()
    return sorted(set(re.findall(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*(?:binding\s*=\s*|return\s+)new\s+(\w+)Impl\(', src)))


def missing(mod):
    d = os.path.join(mod_dir(mod), 'databinding')
    return {b: l for l, b in layouts(mod) if not (os.path.exists(f'{d}/{b}.java') and os.path.exists(f'{d}/{b}Impl.java'))}


def spec_path(mod):
    return os.path.join(ROOT, 'tools/bindgen', mod + '.json')


def load(mod):
    p = spec_path(mod)
    spec = json.load(open(p)) if os.path.exists(p) else {}
    for b, l in missing(mod).items():
        spec.setdefault(b, {'layout': l, 'fields': {}, 'vars': {}, 'statics': [], 'getters': []})
    return spec


def save(mod, spec):
    os.makedirs(os.path.dirname(spec_path(mod)), exist_ok=True)
    json.dump(spec, open(spec_path(mod), 'w'), indent=1, sort_keys=True)


def app_classes(mod):
    """simple name -> (fqcn, super simple name, set of declared method names) for the classes a module sees."""
    db = {}
    for root in (J, os.path.join(ROOT, 'stubs/java')):
        for f in glob.glob(root + '/**/*.java', recursive=True):
            n = os.path.basename(f)[:-5]
            other = re.search(r'/gameacademy/(\w+)/', f)
            if '$' in n or n in db or other and other.group(1) not in ('base', mod):
                continue
            s = open(f, errors='replace').read()
            m = re.search(r'\bclass\s+' + n + r'\b[^{]*?\bextends\s+([\w.]+)', s)
            if m:
                pkg = re.search(r'^package\s+([\w.]+);', s, re.M)
                db[n] = ((pkg.group(1) + '.' if pkg else '') + n, m.group(1).split('.')[-1],
                         set(re.findall(r'public\s+[\w<>\[\], .?]+\s+(\w+)\s*\(', s)))
    return db


HELPER = r'''
import java.lang.reflect.*;
public class H { public static void main(String[] a) throws Exception { for (String c : a) { try {
  Class<?> k = Class.forName(c, false, H.class.getClassLoader()); StringBuilder b = new StringBuilder(c + " " + k.getSuperclass());
  for (Method m : k.getMethods()) b.append(' ').append(m.getName()); System.out.println(b); } catch (Throwable t) { } } } }
'''


def lib_methods(classes, cp):
    os.makedirs(TMP, exist_ok=True)
    open(TMP + '/H.java', 'w').write(HELPER)
    out = subprocess.run(['java', '-cp', cp, TMP + '/H.java'] + classes, capture_output=True, text=True).stdout
    return {l.split()[0]: set(l.split()[3:]) for l in out.splitlines()}


def is_view(n, app, lib):
    seen = set()
    while n in app and n not in seen:
        seen.add(n); n = app[n][1]
    return any(l.endswith('.' + n) for l in lib)


def has_method(cls, meth, lib, app):
    if cls.split('.')[-1] in app and not is_view(cls.split('.')[-1], app, lib):
        return False
    if cls in lib:
        return meth in lib[cls]
    n = cls.split('.')[-1]
    seen = set()
    while n in app and n not in seen:
        seen.add(n)
        fq, sup, ms = app[n]
        if meth in ms:
            return True
        n = sup
        for l in lib:
            if l.endswith('.' + n):
                return meth in lib[l]
    return False


def choose(field, need, cur, lib, app):
    """a view class that has every method in need: a class named like the field first, then the library list."""
    fw = set(camel_words(field)) - {'view', 'layout'}
    ok = lambda c: all(has_method(c, m, lib, app) for m in need)
    named = [(len(fw & set(camel_words(c.split('.')[-1]))), -i, c)
             for i, c in enumerate(LIB + [v[0] for v in app.values()]) if ok(c)]
    return max(named)[2] if named else cur


def guess(field, app):
    for rx, t in PREFIX:
        if re.match(rx, field):
            return t if '.' in t else W + t
    fw = camel_words(field)
    for n, v in app.items():
        if camel_words(n) == fw and 'widget' in v[0]:
            return v[0]
    return 'android.view.View'


def resolve(simple, src_file, app):
    simple = simple.split('<')[0]
    if not simple:
        return 'java.lang.Object'
    if simple in LANG:
        return LANG[simple]
    s = open(src_file, errors='replace').read()
    m = re.search(r'^import\s+([\w.]+\.' + re.escape(simple.split('.')[0]) + r');', s, re.M)
    if m:
        return m.group(1) + simple[len(simple.split('.')[0]):]
    pkg = re.search(r'^package\s+([\w.]+);', s, re.M).group(1)
    if os.path.exists(os.path.join(J, *pkg.split('.'), simple + '.java')):
        return pkg + '.' + simple
    for c in LIB:
        if c.endswith('.' + simple):
            return c
    return app[simple][0] if simple in app else simple


def ph(mod, b, f):
    return f'P_{mod}_{b}_{f}'


def write_placeholders(mod, spec):
    d = f'{TMP}/gen'
    subprocess.run(['rm', '-rf', d])
    pk = f'{APP}.{mod}.databinding'
    os.makedirs(f'{d}/' + pk.replace('.', '/'))
    os.makedirs(f'{d}/bindgen')
    for b, s in spec.items():
        body = []
        for f, t in s['fields'].items():
            open(f'{d}/bindgen/{ph(mod, b, f)}.java', 'w').write(
                f'package bindgen; public abstract class {ph(mod, b, f)} extends {t} {{ '
                f'{ph(mod, b, f)}(android.content.Context c) {{ super(c); }} }}')
            body.append(f'public bindgen.{ph(mod, b, f)} {f};')
        for v, t in s['vars'].items():
            body.append(f'public abstract void set{v[0].upper() + v[1:]}({t} v);')
        for g in s['getters']:
            body.append(f'public abstract {s["vars"].get(g, "Object")} get{g[0].upper() + g[1:]}();')
        body.append(STATICS.format(b=b, layout=s['layout'], mod=mod, R=f'{APP}.{mod}.R'))
        open(f'{d}/{pk.replace(".", "/")}/{b}.java', 'w').write(
            f'package {pk}; public abstract class {b} extends androidx.databinding.ViewDataBinding {{\n'
            f'protected {b}() {{ super((Object) null, null, 0); }}\n' + '\n'.join(body) + '}')


STATICS = '''public static {b} inflate(android.view.LayoutInflater i, android.view.ViewGroup r, boolean a) {{ return null; }}
public static {b} inflate(android.view.LayoutInflater i) {{ return null; }}
public static {b} bind(android.view.View v) {{ return null; }}'''

ERR = re.compile(r'^(/\S+\.java):(\d+): error: (.*?)(?=^/\S+\.java:\d+: error:|\Z)', re.M | re.S)


def scan(mod, rounds=8):
    spec = load(mod)
    app = app_classes(mod)
    need = {}
    cp = os.path.join(ROOT, 'target/classes') + ':' + open(TMP + '/cp.txt').read().strip()
    lib = lib_methods(LIB, cp)
    for b, s in spec.items():  # initial guesses from the names
        for f, t in s['fields'].items():
            if t == 'android.view.View':
                s['fields'][f] = guess(f, app)
    files = [f for f in glob.glob(J + '/**/*.java', recursive=True)
             if not re.search(r'/R(\$\w+)?\.java$', f) and not f.endswith(tuple(f'/{b}.java' for b in spec))]
    for rnd in range(rounds):
        write_placeholders(mod, spec)
        files2 = files + glob.glob(f'{TMP}/gen/**/*.java', recursive=True)
        open(TMP + '/files.txt', 'w').write('\n'.join(files2))
        r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-implicit:none', '-d',
                            TMP + '/out', '-cp', cp, '@' + TMP + '/files.txt'], capture_output=True, text=True)
        errs = ERR.findall(r.stderr)
        open(f'{TMP}/err{rnd}.txt', 'w').write(r.stderr)
        changed, touched = 0, set()
        pat = re.compile(r'P_' + mod + r'_(\w+?Binding)_(\w+)')
        for path, line, text in errs:
            if '/bindgen/' in path:
                continue
            sym = re.search(r'symbol:\s+(variable|method) (\w+)(?:\((.*?)\))?\n\s*location: (?:variable \w+ of type|class) ([\w.]+)', text)
            if sym:
                kind, name, args, loc = sym.groups()
                pm = pat.fullmatch(loc.split('.')[-1])
                loc = loc.split('.')[-1]
                if loc in spec and (f'{mod}.databinding.{loc}' in open(path, errors='replace').read()
                                    or f'/{mod}/' in path):
                    s = spec[loc]
                    if kind == 'variable':
                        if name not in s['fields']:
                            s['fields'][name] = guess(name, app); changed += 1
                    elif kind == 'method' and name.startswith('set') and args and ',' not in args:
                        v, t = name[3].lower() + name[4:], resolve(args, path, app)
                        if s['vars'].get(v, 'java.lang.Object') == 'java.lang.Object' and s['vars'].get(v) != t:
                            s['vars'][v] = t; changed += 1
                    elif kind == 'method' and name.startswith(('get', 'is')) and not args:
                        v = re.sub(r'^(get|is)', '', name); v = v[0].lower() + v[1:]
                        if v not in s['getters']:
                            s['getters'].append(v); s['vars'].setdefault(v, 'java.lang.Object'); changed += 1
                    else:
                        print('?', loc, kind, name, args, path.split('/java/')[-1] + ':' + line)
                elif pm and kind == 'method':
                    b, f = pm.groups()
                    cur = spec[b]['fields'].get(f, '') if b in spec else ''
                    if cur in LIB or cur.split('.')[-1] in app:  # else a class set by hand: kept
                        need.setdefault((b, f), set()).add(name)
                        touched.add((b, f))
                elif pm:
                    print('? field of field', pm.groups(), name, path.split('/java/')[-1] + ':' + line)
                continue
            for pn, req in re.findall(r'(P_\w+) cannot be converted to ([\w.<>]+)', text):
                pm = pat.fullmatch(pn)
                if pm and pm.group(1) in spec:
                    b, f = pm.groups()
                    t = resolve(req, path, app)
                    if '.' in t and t != spec[b]['fields'].get(f):
                        spec[b]['fields'][f] = t; changed += 1
                    break
        for b, f in touched:
            t = choose(f, need[(b, f)], spec[b]['fields'][f], lib, app)
            if t != spec[b]['fields'][f]:
                spec[b]['fields'][f] = t; changed += 1
            else:
                print('? no view class has', sorted(need[(b, f)]), 'for', b, f, t)
        save(mod, spec)
        print(f'round {rnd}: {len(errs)} errors, {changed} changes', flush=True)
        if not changed:
            break


if __name__ == '__main__':
    {'scan': scan, 'emit': lambda m: emit(m)}[sys.argv[1]](sys.argv[2])
