#!/usr/bin/env python3
"""Data-binding glue generator for the app modules (stands in for the Android Gradle plugin's binding compiler).

For each layout a module's DataBinderMapperImpl lists whose <X>Binding/<X>BindingImpl is missing, it works out the
views (public fields) and variables (setters) from how the code uses the binding, and writes the abstract binding,
the Impl (shape of the present ones) and res/layout/<name>.xml (a LinearLayout with just those views, binding tags).
A first-commit half of a pair stays: a given abstract binding gets its Impl in its constructor's order; a given Impl
is reported (its abstract is written by hand). Layouts of the bindings already in the tree come from their Impl.
  mvn -q -o compile && mvn -q -o dependency:build-classpath -Dmdep.outputFile=/tmp/bg/cp.txt -Dmdep.includeScope=compile
  python3 tools/bindgen.py scan base   # javac the whole tree against placeholder bindings whose fields have a class
                                       # each; the errors name the missing fields, setters and each view's methods,
                                       # Kotlin callers and LayoutParams casts are read as text -> tools/bindgen/base.json
  python3 tools/bindgen.py emit base [Binding...]  # spec -> src/main/java/.../base/databinding/*.java + res/layout/*.xml
The spec (tools/bindgen/<module>.json) is edited by hand where no class has the called methods: {"Binding": {"layout",
"fields": {name: class}, "vars": {name: class}, "getters": [...], "parent": {field: LayoutParams owner},
"root": group class, "bind": {variable or callback method: view}, "labels": {view: text or @string/x}, "ids": {field: id},
"attrs": {field: [attribute]} (a layout_width/height there replaces the default), "order": [field, ...] (placed
first, in this order)}}; a field set to an app class is kept on rescans. A layout whose comment says "laid out by hand"
(views nested or sized beyond what the spec tells) is kept as it is.
"""
import json, os, re, subprocess, sys, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = 'com.netease.game.gameacademy'
J = os.path.join(ROOT, 'src/main/java')
TMP = '/tmp/bg'
W = 'android.widget.'
LIB = [  # library view classes, most general first (a method picks the first that has it)
    'android.view.View', W + 'TextView', W + 'ImageView', W + 'EditText', W + 'Button', W + 'CheckBox',
    W + 'LinearLayout', W + 'FrameLayout', W + 'RelativeLayout', W + 'RadioButton', W + 'RadioGroup', W + 'ProgressBar',
    W + 'SeekBar', W + 'ScrollView', W + 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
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
    """a view class with all the methods in need (the library's or the app's own named like the field first), else
    the class already set if it is the app's own (set by hand), else the library or app class with most of them."""
    fw = set(camel_words(field)) - {'view', 'layout'}
    def score(c):
        cw = set(camel_words(short(c))) - {'view', 'layout'}
        own = c.startswith(APP) and ((cw and cw <= fw) or len(fw & cw) > 1)
        return len(fw & cw) if c in LIB or own else 0
    cover = lambda c: sum(has_method(c, m, lib, app) for m in need)
    cands = LIB + [v[0] for v in app.values()]
    full = [(score(c), -i, c) for i, c in enumerate(cands) if cover(c) == len(need)]
    if full:
        return max(full)[2]
    if cur.startswith(APP):
        return cur
    part = [(cover(c), score(c), -i, c) for i, c in enumerate(cands) if c in LIB or c.startswith(APP)]
    return max(part)[3] if max(part)[0] > cover(cur) else cur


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


BREF = r'(?<![\w.])(?:\w*[bB]inding|getDataBinding\(\)|getViewDataBinding\(\)|viewDataBinding|dataBinding)[!?]*\.'


def text_pass(mod, spec, app, need):
    """what javac can't tell: Kotlin callers, and the parent a view's LayoutParams are cast to."""
    for path in glob.glob(J + '/**/*.kt', recursive=True) + glob.glob(J + '/**/*.java', recursive=True):
        if '/databinding/' in path:
            continue
        src = open(path, errors='replace').read()
        mine = [b for b in spec if re.search(rf'\b{b}\b', src) and (f'{mod}.databinding.{b}' in src or f'/{mod}/' in path)]
        if len(mine) != 1:
            continue
        s = spec[mine[0]]
        for par, f in re.findall(r'\((\w+)\.LayoutParams\)\s*\(?[\w.]*?' + BREF + r'(\w+)\.getLayoutParams', src) + \
                [(p, f) for f, p in re.findall(BREF + r'(\w+)\.layoutParams as (\w+)\.LayoutParams', src)]:
            if f in s['fields'] or path.endswith('.kt'):
                s.setdefault('parent', {})[f] = par
        if not path.endswith('.kt'):
            continue
        for f, m in re.findall(BREF + r'(\w+)(?:[!?]*\.(\w+))?', src):
            if f in ('root', 'lifecycleOwner', 'executePendingBindings') or f[:3] in ('set', 'get'):
                continue
            s['fields'].setdefault(f, guess(f, app))
            if m:
                P = m[0].upper() + m[1:]
                has = lambda c: any(has_method(c, x, lib_cache, app) for x in (m, 'set' + P, 'get' + P, 'is' + P))
                need.setdefault((mine[0], f), set())
                if not has(s['fields'][f]):
                    c = next((c for c in LIB if has(c)), None)
                    if c:
                        need[(mine[0], f)].add(next(x for x in (m, 'set' + P, 'get' + P, 'is' + P) if has_method(c, x, lib_cache, app)))


def scan(mod, rounds=8):
    spec = load(mod)
    app = app_classes(mod)
    need = {}
    cp = os.path.join(ROOT, 'target/classes') + ':' + open(TMP + '/cp.txt').read().strip()
    lib = lib_methods(LIB, cp)
    global lib_cache
    lib_cache = lib
    for b, s in spec.items():  # initial guesses from the names
        for f, t in s['fields'].items():
            if t == 'android.view.View':
                s['fields'][f] = guess(f, app)
    files = [f for f in glob.glob(J + '/**/*.java', recursive=True)
             if not re.search(r'/R(\$\w+)?\.java$', f) and not f.endswith(tuple(f'/{b}{i}.java' for b in spec for i in ('', 'Impl')))]
    text_pass(mod, spec, app, need)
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
        for b, f in touched | (set(need) if rnd == 0 else set()):
            t = choose(f, need[(b, f)], spec[b]['fields'][f], lib, app)
            if t != spec[b]['fields'][f]:
                spec[b]['fields'][f] = t; changed += 1
            else:
                print('? no view class has', sorted(need[(b, f)]), 'for', b, f, t)
        save(mod, spec)
        print(f'round {rnd}: {len(errs)} errors, {changed} changes', flush=True)
        if not changed:
            break


def ids(mod):
    names = set()
    for f in glob.glob(J + '/**/R$id.java', recursive=True):
        names |= set(re.findall(r'int (\w+) =', open(f).read()))
    return names


def br(mod):
    src = open(os.path.join(mod_dir(mod), 'DataBinderMapperImpl.java')).read()
    return {n: int(i) for i, n in re.findall(r'\.put\((\d+), "(\w+)"\)', src) if n != '_all'}


def methods_of(iface, app):
    """(name, args expression) of an interface's methods the click handler can call."""
    f = glob.glob(J + '/' + iface.replace('.', '/') + '.java')
    out = []
    for name, params in re.findall(r'\b(?:void|boolean)\s+(\w+)\s*\(([^)]*)\)\s*;', open(f[0]).read() if f else ''):
        types = [p.split()[-2] for p in params.split(',') if p.strip()]
        args = ', '.join({'View': 'v', 'Context': 'v.getContext()'}.get(t, '!') for t in types)
        if '!' not in args:
            out.append((name, args))
    return out


BUTTON = re.compile(r'(confirm|cancel|ok|accept|agree|disagree|retry|submit|send|close|update|sure|skip)', re.I)
GROUPS = {'FrameLayout': W + 'FrameLayout', 'LinearLayout': W + 'LinearLayout', 'RelativeLayout': W + 'RelativeLayout',
          'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
          'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout'}
SCROLLS = ('RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'AppWebView', 'ScrollView', 'NestedScrollView')


def words(name):
    return [w for w in camel_words(name) if w not in ('tv', 'btn', 'view', 'text', 'iv', 'on')]


def short(t):
    return t.rsplit('.', 1)[-1]


def emit(mod, only=()):
    spec, app, idn, brs = load(mod), app_classes(mod), ids(mod), br(mod)
    if only:  # just the named bindings (the module's other layouts may have been laid out by hand since)
        spec = {b: s for b, s in spec.items() if b in only}
    pk = f'{APP}.{mod}.databinding'
    out = os.path.join(mod_dir(mod), 'databinding')
    res = os.path.join(ROOT, 'src/main/res/layout')
    os.makedirs(res, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    tree = '\n'.join(open(f, errors='replace').read() for f in glob.glob(J + '/**/*.java', recursive=True)
                     if '/databinding/' not in f)
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True, text=True).stdout.split()[0]
    given = lambda f: subprocess.run(['git', 'cat-file', '-e', f'{first}:{os.path.relpath(f, ROOT)}'], cwd=ROOT, capture_output=True).returncode == 0
    for b, s in sorted(spec.items()):
        layout, fields, vars_ = s['layout'], dict(sorted(s['fields'].items())), s['vars']
        if os.path.exists(f'{out}/{b}.java'):  # a binding in the tree keeps its fields' order (a renamed one stays put)
            kept = re.findall(r'public final [\w.]+ (\w+);', open(f'{out}/{b}.java').read())
            fields = dict(sorted(fields.items(), key=lambda ft: kept.index(ft[0]) if ft[0] in kept else len(kept)))
        if given(f'{out}/{b}Impl.java'):
            print('!', b, 'has its Impl in the first commit: write the abstract binding by hand')
            present_layout(mod, layout, b, res)
            continue
        order = None
        if given(f'{out}/{b}.java'):  # the abstract binding is given: the Impl follows its constructor
            src = open(f'{out}/{b}.java').read()
            imp = dict((m.split('.')[-1], m) for m in re.findall(r'^import\s+([\w.]+);', src, re.M))
            ps = re.search(rf'protected\s+{b}\s*\(([^)]*)\)', src).group(1).split(',')[3:]
            order = [p.split()[-1] for p in ps]
            fields = {p.split()[-1]: imp.get(p.split()[-2], W + p.split()[-2] if p.split()[-2] != 'View' else 'android.view.View') for p in ps}
            vars_ = {}
        par = {f: p for f, p in s.get('parent', {}).items() if f in fields}
        rootf = next((f for f, p in par.items() if p == 'RecyclerView'), None)  # an item view whose params the list sets
        if rootf and short(fields[rootf]) == 'View':
            fields[rootf] = W + 'LinearLayout'
        kinds = sorted({p for p in par.values() if p in GROUPS})
        rtype = fields[rootf] if rootf else GROUPS[s.get('root') or (kinds[0] if kinds else 'LinearLayout')]
        slots = [f for f in fields if f != rootf]  # slot i+1; then unnamed views (mboundViewN) for bound texts and clicks
        extra, binds, clicks = [], [], []
        for v, t in sorted(vars_.items()):
            if t in ('java.lang.String', 'java.lang.CharSequence'):
                tgt = s.get('bind', {}).get(v) or next((f for f in fields if re.search('TextView|EditText|Button', fields[f])
                                                        and set(words(v)) <= set(words(f))), None)
                if tgt in fields and short(fields[tgt]) == 'View':  # a view that shows the text
                    fields[tgt] = W + 'TextView'
                if tgt is None or tgt not in fields:
                    tgt = tgt or v
                    if tgt not in extra:
                        extra.append(tgt)
                binds.append((v, tgt, 'setHint' if 'hint' in v.lower() else 'setText'))
            elif not t.startswith('java.'):
                for m, args in methods_of(t, app):
                    tgt = s.get('bind', {}).get(m) or next((f for f in fields if set(words(m)) & set(words(f))), None)
                    if tgt is None:
                        tgt = words(m)[0] if words(m) else m
                    if tgt not in fields and tgt not in extra:
                        extra.append(tgt)
                    clicks.append((v, m, args, tgt))
        slot = {f: i + 1 for i, f in enumerate(slots + extra)}
        slot[rootf] = 0
        ref = lambda f: f'this.{f}' if f in fields else f'this.mboundView{slot[f]}'
        idof = {f: s.get('ids', {}).get(f) or (snake(f) if snake(f) in idn or f not in idn else f) for f in fields}
        imports = {'android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.ViewDataBinding'}
        imports |= {t for t in fields.values() if '.' in t}
        statics = [m for m in ('inflate', 'bind') if re.search(rf'\b{b}\.{m}\(', tree)]
        if statics:
            imports |= {'android.view.LayoutInflater', 'android.view.ViewGroup', 'androidx.annotation.Nullable',
                        f'{APP}.{mod}.R'}
        if vars_:
            imports |= {'androidx.annotation.Nullable', 'androidx.databinding.Bindable'}
        vt = lambda t: short(t) if t.startswith('java.lang.') else t
        A = [f'package {pk};', ''] + [f'import {i};' for i in sorted(imports) if not i.startswith('java.lang.')]
        A += ['', f'/** Binding for layout/{layout}.xml (generated by tools/bindgen.py from its callers). */',
              f'public abstract class {b} extends ViewDataBinding {{']
        for f, t in fields.items():
            A += ['  @NonNull', f'  public final {short(t)} {f};', '']
        for v, t in sorted(vars_.items()):
            A += ['  @Bindable', f'  protected {vt(t)} m{v[0].upper() + v[1:]};', '']
        params = ''.join(f',\n      {short(t)} {f}' for f, t in fields.items())
        A += [f'  protected {b}(Object _bindingComponent, View _root, int _localFieldCount{params}) {{',
              '    super(_bindingComponent, _root, _localFieldCount);'] + [f'    this.{f} = {f};' for f in fields] + ['  }']
        for v, t in sorted(vars_.items()):
            V = v[0].upper() + v[1:]
            A += ['', f'  public abstract void set{V}(@Nullable {vt(t)} {v});']
            if v in s['getters']:
                A += ['', '  @Nullable', f'  public {vt(t)} get{V}() {{', f'    return m{V};', '  }']
        if 'inflate' in statics:
            A += ['', '  @NonNull', f'  public static {b} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,'
                  ' boolean attachToRoot) {', f'    return ViewDataBinding.<{b}>inflateInternal(inflater, R.layout.{layout},'
                  ' root, attachToRoot, null);', '  }', '', '  @NonNull',
                  f'  public static {b} inflate(@NonNull LayoutInflater inflater) {{',
                  f'    return ViewDataBinding.<{b}>inflateInternal(inflater, R.layout.{layout}, null, false, null);', '  }']
        if 'bind' in statics:
            A += ['', '  @NonNull', f'  public static {b} bind(@NonNull View view) {{',
                  f'    return ({b}) ViewDataBinding.bind(null, view, R.layout.{layout});', '  }']
        A += ['}', '']
        if order is None:
            open(f'{out}/{b}.java', 'w').write('\n'.join(A))
        # ---- Impl
        n = len(slots) + len(extra) + 1
        lin = rtype.endswith('LinearLayout')
        xname = lambda t: short(t) if t.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else t
        full = 1 << len(vars_)
        bit = {v: 1 << i for i, v in enumerate(sorted(vars_))}
        I = [f'package {pk};', '', 'import android.view.View;', '', 'import androidx.annotation.NonNull;',
             'import androidx.annotation.Nullable;', 'import androidx.databinding.DataBindingComponent;',
             'import androidx.databinding.ViewDataBinding;', '', f'import {APP}.{mod}.R;', '',
             f'public class {b}Impl extends {b} {{', '', '    @Nullable',
             '    private static final android.util.SparseIntArray sViewsWithIds;', '    static {',
             '        sViewsWithIds = new android.util.SparseIntArray();']
        I += [f'        sViewsWithIds.put(R.id.{idof[f]}, {slot[f]});' for f in fields]
        I += ['    }'] + ([] if rootf else ['    @NonNull', f'    private final {rtype} rootLayout;'])
        for e in extra:
            I += ['    @NonNull', f'    private final android.widget.TextView mboundView{slot[e]};']
        I += ['', f'    public {b}Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {{',
              f'        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, {n}, null, sViewsWithIds));',
              '    }', '', f'    private {b}Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {{',
              '        super(bindingComponent, root, 0']
        I += [f'                , ({fields[f]}) bindings[{slot[f]}]' for f in (order or fields)]
        I += ['                );'] + ([f'        this.{rootf}.setTag(null);'] if rootf else
                                         [f'        this.rootLayout = ({rtype}) bindings[0];', '        this.rootLayout.setTag(null);'])
        for e in extra:
            I += [f'        this.mboundView{slot[e]} = (android.widget.TextView) bindings[{slot[e]}];',
                  f'        this.mboundView{slot[e]}.setTag(null);']
        I += ['        setRootTag(root);', '        invalidateAll();', '    }', '', '    @Override',
              '    public void invalidateAll() {', '        synchronized(this) {', f'                mDirtyFlags = {hex(full)}L;',
              '        }', '        requestRebind();', '    }', '', '    @Override', '    public boolean hasPendingBindings() {',
              '        synchronized(this) {', '            if (mDirtyFlags != 0) {', '                return true;',
              '            }', '        }', '        return false;', '    }', '', '    @Override',
              '    public boolean setVariable(int variableId, @Nullable Object variable)  {']
        known = [(v, t) for v, t in sorted(vars_.items()) if v in brs]
        if not vars_:
            I += ['        // No variables: every id is reported as set, as in the other bindings without any.',
                  '        boolean variableSet = true;']
        else:
            I += ['        boolean variableSet = true;']
            for k, (v, t) in enumerate(known):
                I += [f'        {"else " if k else ""}if ({brs[v]} == variableId) {{  // BR.{v}',
                      f'            set{v[0].upper() + v[1:]}(({vt(t)}) variable);', '        }']
            I += ['        else {' if known else '        {', '            variableSet = false;', '        }']
        I += ['        return variableSet;', '    }']
        for v, t in sorted(vars_.items()):
            V = v[0].upper() + v[1:]
            I += ['', f'    public void set{V}(@Nullable {vt(t)} {v}) {{', f'        this.m{V} = {v};',
                  '        synchronized(this) {', f'            mDirtyFlags |= {hex(bit[v])}L;', '        }']
            if v in brs:
                I += [f'        notifyPropertyChanged({brs[v]});  // BR.{v}']
            I += ['        super.requestRebind();', '    }']
        I += ['', '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
              '        return false;', '    }', '', '    @Override', '    protected void executeBindings() {']
        if not binds and not clicks:
            I += ['        synchronized(this) {', '            mDirtyFlags = 0;', '        }']
        else:
            I += ['        long dirtyFlags;', '        synchronized(this) {', '            dirtyFlags = mDirtyFlags;',
                  '            mDirtyFlags = 0;', '        }']
            for v, tgt, setter in binds:
                V = v[0].upper() + v[1:]
                I += [f'        if ((dirtyFlags & {hex(bit[v] | full)}L) != 0) {{', f'            {ref(tgt)}.{setter}(m{V});', '        }']
            if clicks:
                I += [f'        if ((dirtyFlags & {hex(full)}L) != 0) {{']
                for v, m, args, tgt in clicks:
                    V = v[0].upper() + v[1:]
                    I += [f'            {ref(tgt)}.setOnClickListener(v -> {{', f'                if (m{V} != null) {{',
                          f'                    m{V}.{m}({args});', '                }', '            });']
                I += ['        }']
        I += ['    }', f'    private  long mDirtyFlags = 0xffffffffffffffffL;', '}', '']
        open(f'{out}/{b}Impl.java', 'w').write('\n'.join(I))
        # ---- layout
        item = layout.startswith(('item_', 'discover_item_', 'widget_', 'layout_', 'base_popup_share_item', 'base_dialog_multi_item'))
        X = ['<?xml version="1.0" encoding="utf-8"?>',
             f'<!-- the views the code binds in {layout} (tools/bindgen.py) -->',
             f'<{xname(rtype)} xmlns:android="http://schemas.android.com/apk/res/android"' +
             (' xmlns:app="http://schemas.android.com/apk/res-auto"' if 'app:' in str(s.get('attrs')) else ''),
             '    android:layout_width="match_parent"' + (f' android:id="@+id/{idof[rootf]}"' if rootf else ''),
             f'    android:layout_height="{"wrap_content" if item else "match_parent"}"',
             '   ' + (' android:orientation="vertical"' if lin else '') + f' android:tag="layout/{layout}_0">']
        refresh = next((f for f, t in fields.items() if short(t) == 'SmartRefreshLayout'), None)
        inner = next((f for f, t in fields.items() if short(t) in SCROLLS), None) if refresh else None
        def view(f, t, ind, tag=None, label=None, wrap=True):
            if not wrap:
                par.pop(f, None)
            cls = xname(t)
            grow = short(t) in SCROLLS + ('SmartRefreshLayout',) and not item
            own = s.get('attrs', {}).get(f, [])  # set by hand: attributes the code relies on (app: ones too)
            attrs = [f'android:id="@+id/{idof[f]}"' if tag is None else f'android:tag="{tag}"',
                     'android:layout_width="match_parent"',
                     'android:layout_height="0dp" android:layout_weight="1"' if grow and lin and ind == '    '
                     else f'android:layout_height="{"match_parent" if grow else "wrap_content"}"']
            attrs = [a for a in attrs if not any(o.startswith(a.split('=')[0] + '=') for o in own)]  # a size set by hand wins
            if label:
                attrs.append(f'android:text="{label}"')
            attrs += own
            if f in par and par[f] not in (short(rtype), 'RecyclerView'):  # inside the parent its params name
                g = GROUPS.get(par[f], 'com.google.android.material.appbar.AppBarLayout')
                return ([f'{ind}<{xname(g)} android:layout_width="match_parent" android:layout_height="wrap_content">'] +
                        view(f, t, ind + '    ', tag, label, False) + [f'{ind}</{xname(g)}>'])
            if f == refresh and inner:
                return [f'{ind}<{cls} ' + ' '.join(attrs) + '>'] + view(inner, fields[inner], ind + '    ') + [f'{ind}</{cls}>']
            return [f'{ind}<{cls} ' + ' '.join(attrs) + '/>']
        texts = [tgt for v, tgt, _ in binds if tgt in extra and tgt not in [c[3] for c in clicks]]  # titles on top
        for e in texts:
            X += view(e, W + 'TextView', '    ', tag=f'binding_{slot[e]}')
        placed = s.get('order', [])  # the views placed by hand first
        for f, t in sorted(fields.items(), key=lambda ft: placed.index(ft[0]) if ft[0] in placed else len(placed)):
            if f not in (inner, rootf):
                lab = ' '.join(words(f)).capitalize() if BUTTON.search(f) and short(t) in ('TextView', 'Button') else None
                lab = s.get('labels', {}).get(f, lab)
                X += view(f, t, '    ', label=lab)
        for e in [e for e in extra if e not in texts]:
            lab = s.get('labels', {}).get(e, e.capitalize() if BUTTON.search(e) else None)
            X += view(e, W + 'TextView', '    ', tag=f'binding_{slot[e]}', label=lab)
        X += [f'</{xname(rtype)}>', '']
        if os.path.exists(f'{res}/{layout}.xml') and (re.search(r'Impl binds in|laid out by hand', open(f'{res}/{layout}.xml').read())
                                                       or '(tools/bindgen.py)' not in open(f'{res}/{layout}.xml').read()):
            continue  # shared with another module's binding that is in the tree (that one wrote it), or laid out by hand
        open(f'{res}/{layout}.xml', 'w').write('\n'.join(X))
        print('emitted', b, len(fields), 'views', len(vars_), 'variables')
    for l, b in layouts(mod):  # layouts of the bindings already in the tree, from their Impl
        txt = open(f'{res}/{l}.xml').read() if os.path.exists(f'{res}/{l}.xml') else 'bindgen'
        if b not in spec and not only and 'bindgen' in txt and 'laid out by hand' not in txt:
            present_layout(mod, l, b, res)


def present_layout(mod, layout, b, res):
    src = open(os.path.join(mod_dir(mod), 'databinding', b + 'Impl.java')).read()
    imp = dict((m.split('.')[-1], m) for m in re.findall(r'^import\s+([\w.]+);', src, re.M))
    ids_ = {int(n): i for i, n in re.findall(r'\w+\.put\(R\.id\.(\w+),\s*(\d+)\)', src)}
    cls = {}
    for t, n in re.findall(r'\(([\w.]+)\)\s*(?:bindings|ViewDataBinding\.mapBindings\([^;]*?\))\[(\d+)\]', src):
        cls[int(n)] = imp.get(t, t)
    name = lambda t: short(t) if t.startswith(('android.widget.', 'android.view.', 'android.webkit.')) or '.' not in t else t
    root = name(cls.get(0, 'LinearLayout'))
    X = ['<?xml version="1.0" encoding="utf-8"?>', f'<!-- the views {b}Impl binds in {layout} (tools/bindgen.py) -->',
         f'<{root} xmlns:android="http://schemas.android.com/apk/res/android"',
         '    android:layout_width="match_parent" android:layout_height="match_parent"' +
         (' android:orientation="vertical"' if root.endswith('LinearLayout') else ''),
         (f'    android:id="@+id/{ids_[0]}"' if 0 in ids_ else '') + f'    android:tag="layout/{layout}_0">']
    lin = root.endswith('LinearLayout')
    kids = sorted(k for k in cls if k)
    refresh = next((k for k in kids if short(cls[k]) == 'SmartRefreshLayout'), None)
    inner = next((k for k in kids if short(cls[k]) in SCROLLS), None) if refresh else None
    def view(n, ind):
        attr = f'android:id="@+id/{ids_[n]}"' if n in ids_ else f'android:tag="binding_{n}"'
        grow = short(cls[n]) in SCROLLS + ('SmartRefreshLayout', 'FrameLayout')
        h = ('0dp" android:layout_weight="1' if lin and ind == '    ' else 'match_parent') if grow else 'wrap_content'
        head = f'{ind}<{name(cls[n])} {attr} android:layout_width="match_parent" android:layout_height="{h}"'
        if n == refresh and inner:
            return [head + '>'] + view(inner, ind + '    ') + [f'{ind}</{name(cls[n])}>']
        return [head + '/>']
    for n in kids:
        if n != inner:
            X += view(n, '    ')
    open(f'{res}/{layout}.xml', 'w').write('\n'.join(X + [f'</{root}>', '']))
    print('layout of present', b)


if __name__ == '__main__':
    {'scan': scan, 'emit': lambda m: emit(m, sys.argv[3:])}[sys.argv[1]](sys.argv[2])
