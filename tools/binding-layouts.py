#!/usr/bin/env python3
"""Reads the view-binding classes in app/binding and writes, for each, the layout it binds.

Each *Binding names its layout (R.layout.x in inflate, else in its comment, else the snake-case of the
class name without "Binding") and every view it looks up, with type and id. The layout holds just those
views, in a plain vertical arrangement under the binding's root type; a nested binding becomes an
<include> of that binding's layout under the looked-up id.

  python3 tools/binding-layouts.py [--list] [--only Name,Name] [BINDING_DIR] [LAYOUT_DIR]
"""
import json, os, re, sys

SRC = 'src/main/java/app/binding'
OUT = 'src/main/res/layout'

ANDROID_WIDGETS = {'View', 'ViewStub'}
ID = r'(?:R\.id|R\.ViewIds|ViewIds)\.(\w+)'
FIND = re.compile(r'(?:ViewBindings\.findChildViewById|ViewBindings\.findChildView|b_2\.a|\w+\.findViewById)\(\s*(?:\w+\s*,\s*)?(?:' + ID + r'|(\w+))\s*\)')
SCAN = re.compile(
    r'(?:\bint\s+)?\b(?P<avar>\w+)\s*=\s*' + ID.replace('(\\w+)', '(?P<aid>\\w+)') + r'\s*;'
    r'|(?:final\s+)?\b(?P<dtype>[\w.]+)\s+(?P<dvar>\w+)\s*=\s*(?:\(\s*(?P<cast>[\w.]+)\s*\)\s*)?'
    r'(?:ViewBindings\.findChildViewById|ViewBindings\.findChildView|b_2\.a|\w+\.findViewById)\(\s*(?:\w+\s*,\s*)?'
    r'(?:' + ID.replace('(\\w+)', '(?P<did>\\w+)') + r'|(?P<dref>\w+))\s*\)'
    r'|\b(?P<nb>\w+Binding\d*)\.bind\(\s*(?P<narg>\w+)\s*\)')
DECL = re.compile(r'^\s*(?:final\s+)?([\w.<>]+)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?(.*)$', re.S)


def snake(name):
    base = name[:-len('Binding')] if name.endswith('Binding') else name
    m = re.match(r'^(.*?)Binding(\d+)$', name)
    if m:
        base = m.group(1) + m.group(2)
    return re.sub(r'(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])', '_', base).lower()


def method_body(text, header_re):
    m = re.search(header_re, text)
    if not m:
        return None
    i = text.index('{', m.end() - 1)
    depth, j = 0, i
    while True:
        c = text[j]
        if c == '{':
            depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0:
                return text[i + 1:j]
        j += 1


def imports(text):
    out = {}
    for m in re.finditer(r'^import\s+([\w.]+)\.(\w+);', text, re.M):
        out[m.group(2)] = m.group(1) + '.' + m.group(2)
    return out


def strip_comments(text):
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    return re.sub(r'//[^\n]*', '', text)


def parse(path):
    raw = open(path).read()
    name = os.path.basename(path)[:-5]
    imp = imports(raw)
    text = strip_comments(raw)
    layouts = re.findall(r'R\.layout\.(\w+)', text)
    layout_src = 'inflate'
    if not layouts:
        layouts = re.findall(r'R\.layout\.(\w+)', raw)
        layout_src = 'comment'
    layout = layouts[0] if layouts else snake(name)
    if not layouts:
        layout_src = 'name'
    merge = bool(re.search(r'inflater\.inflate\(R\.layout\.\w+,\s*parent\s*\)', text))
    m = re.search(r'public\s+(?:@NonNull\s+)?([\w.]+)\s+getRoot\(\)', text)
    root = m.group(1)
    body = method_body(text, r'static\s+(?:@NonNull\s+)?' + name + r'\s+bind\s*\([^)]*\)\s*\{')
    views, ids, var_id = [], {}, {}
    for m in SCAN.finditer(body):
        if m.group('avar'):
            ids[m.group('avar')] = m.group('aid')
        elif m.group('dvar'):
            vid = m.group('did') or ids.get(m.group('dref'))
            if vid is None:
                raise SystemExit('%s: no id for %s' % (name, m.group(0)))
            views.append({'id': vid, 'type': m.group('cast') or m.group('dtype'), 'var': m.group('dvar')})
            var_id[m.group('dvar')] = len(views) - 1
        elif m.group('narg') in var_id:
            views[var_id[m.group('narg')]]['include'] = m.group('nb')
    fields = re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', text)
    def fq(t):
        if t in imp:
            return imp[t]
        if '.' in t:
            return t
        if t in ('View', 'ViewStub'):
            return t
        return 'android.widget.' + t
    for v in views:
        v['class'] = fq(v['type'])
    return {'name': name, 'layout': layout, 'layout_src': layout_src, 'merge': merge, 'root': fq(root),
            'views': views, 'fields': len(fields)}


CONSTRAINT_ROOTS = {'androidx.constraintlayout.widget.ConstraintLayout', 'androidx.constraintlayout.motion.widget.MotionLayout'}
LINEAR_ROOTS = {'android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat', 'android.widget.TableLayout',
                'android.widget.RadioGroup'}
LEAF_ROOTS = {'android.widget.TextView', 'androidx.appcompat.widget.AppCompatTextView', 'android.view.View', 'View',
              'com.google.android.material.chip.Chip', 'androidx.recyclerview.widget.RecyclerView'}
HELPERS = {'androidx.constraintlayout.widget.Guideline', 'androidx.constraintlayout.widget.Barrier',
           'androidx.constraintlayout.widget.Group'}
IMAGES = {'android.widget.ImageView', 'androidx.appcompat.widget.AppCompatImageView', 'android.widget.ImageButton',
          'com.google.android.material.imageview.ShapeableImageView', 'com.flaviofaria.kenburnsview.KenBurnsView',
          'com.airbnb.lottie.LottieAnimationView'}
WRAP = {'android.widget.ProgressBar', 'com.google.android.material.button.MaterialButton', 'androidx.appcompat.widget.AppCompatButton',
        'com.google.android.material.floatingactionbutton.FloatingActionButton', 'android.widget.RadioButton',
        'android.widget.CheckBox', 'androidx.appcompat.widget.AppCompatCheckBox', 'androidx.appcompat.widget.SwitchCompat',
        'com.google.android.material.progressindicator.CircularProgressIndicator', 'android.widget.RatingBar',
        'com.google.android.material.chip.Chip'}
TALL = {'androidx.viewpager2.widget.ViewPager2', 'androidx.viewpager.widget.ViewPager', 'android.webkit.WebView',
        'androidx.fragment.app.FragmentContainerView'}
LISTS = {'androidx.recyclerview.widget.RecyclerView'}


def tag(cls):
    if cls in ('View', 'ViewStub', 'android.view.View', 'android.view.ViewStub'):
        return cls.rsplit('.', 1)[-1]
    if cls.startswith('android.widget.') or cls.startswith('android.webkit.'):
        return cls.rsplit('.', 1)[-1]
    return cls


def size(cls):
    if cls in IMAGES:
        return '24dp', '24dp'
    if cls in ('View', 'android.view.View'):
        return 'match_parent', '1dp'
    if cls in WRAP:
        return 'wrap_content', 'wrap_content'
    if cls in TALL:
        return 'match_parent', '200dp'
    return 'match_parent', 'wrap_content'


def layout_xml(b, by_name):
    root = b['root']
    ns = ('xmlns:android="http://schemas.android.com/apk/res/android"\n'
          '    xmlns:app="http://schemas.android.com/apk/res-auto"')
    views = b['views']
    plain = [v for v in views if v['class'] not in HELPERS]
    helpers = [v for v in views if v['class'] in HELPERS]
    # includes last, so that a lookup by id meets the binding's own views first
    plain = [v for v in plain if 'include' not in v] + [v for v in plain if 'include' in v]
    constraint = root in CONSTRAINT_ROOTS
    out, ind = [], '    '
    def child(v, prev, pad):
        w, h = size(v['class'])
        if 'include' in v:
            nb = by_name[v['include']]
            w, h = 'match_parent', 'wrap_content'
            a = ['<include', 'layout="@layout/%s"' % nb['layout']]
        else:
            a = ['<' + tag(v['class'])]
        a.append('android:id="@+id/%s"' % v['id'])
        a.append('android:layout_width="%s"' % w)
        a.append('android:layout_height="%s"' % h)
        if constrained:
            a.append('app:layout_constraintStart_toStartOf="parent"')
            a.append('app:layout_constraintTop_toTopOf="parent"' if prev is None
                     else 'app:layout_constraintTop_toBottomOf="@id/%s"' % prev)
        if v['class'] in LISTS:
            a.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')
        out.append(pad + ('\n' + pad + '    ').join(a) + ' />')
    def helper(v, pad, ref):
        a = ['<' + tag(v['class']), 'android:id="@+id/%s"' % v['id'],
             'android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if v['class'].endswith('Guideline'):
            a += ['android:orientation="vertical"', 'app:layout_constraintGuide_begin="16dp"']
        elif v['class'].endswith('Barrier'):
            a += ['app:barrierDirection="bottom"'] + (['app:constraint_referenced_ids="%s"' % ref] if ref else [])
        out.append(pad + ('\n' + pad + '    ').join(a) + ' />')
    if b['merge']:
        out.append('<merge %s>' % ns)
        constrained = False
        for v in plain:
            child(v, None, ind)
        out.append('</merge>')
    elif root in LEAF_ROOTS or not views:
        w, h = ('match_parent', '1dp') if root in ('View', 'android.view.View') else ('match_parent', 'wrap_content')
        extra = '\n    android:orientation="vertical"' if root in LINEAR_ROOTS else ''
        out.append('<%s %s\n    android:layout_width="%s"\n    android:layout_height="%s"%s />' % (tag(root), ns, w, h, extra))
    else:
        extra = '\n    android:orientation="vertical"' if root in LINEAR_ROOTS else ''
        out.append('<%s %s\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"%s>' % (tag(root), ns, extra))
        pad = ind
        if constraint or root in LINEAR_ROOTS:
            constrained = constraint
            holder = None
        else:
            constrained = False
            holder = 'LinearLayout'
            out.append(ind + '<LinearLayout\n' + ind + '    android:layout_width="match_parent"\n' + ind +
                       '    android:layout_height="wrap_content"\n' + ind + '    android:orientation="vertical">')
            pad = ind * 2
        prev = None
        for v in plain:
            child(v, prev, pad)
            prev = v['id']
        if helpers:
            if constraint:
                for v in helpers:
                    helper(v, pad, plain[0]['id'] if plain else None)
            else:
                out.append(pad + '<androidx.constraintlayout.widget.ConstraintLayout\n' + pad +
                           '    android:layout_width="match_parent"\n' + pad + '    android:layout_height="wrap_content">')
                for v in helpers:
                    helper(v, pad + ind, None)
                out.append(pad + '</androidx.constraintlayout.widget.ConstraintLayout>')
        if holder:
            out.append(ind + '</LinearLayout>')
        out.append('</%s>' % tag(root))
    return '<?xml version="1.0" encoding="utf-8"?>\n<!-- %s -->\n' % b['name'] + '\n'.join(out) + '\n'


def write(res, out_dir, only=None):
    by_name = {b['name']: b for b in res}
    n = 0
    for b in res:
        if only and b['name'] not in only:
            continue
        with open(os.path.join(out_dir, b['layout'] + '.xml'), 'w') as f:
            f.write(layout_xml(b, by_name))
        n += 1
    return n


def main():
    args = [a for a in sys.argv[1:] if not a.startswith('--')]
    src = args[0] if args else SRC
    res = [parse(os.path.join(src, f)) for f in sorted(os.listdir(src)) if f.endswith('Binding.java') or re.search(r'Binding\d+\.java$', f)]
    if '--list' in sys.argv:
        print(json.dumps(res, indent=1))
        return
    out = args[1] if len(args) > 1 else OUT
    os.makedirs(out, exist_ok=True)
    only = None
    for a in sys.argv[1:]:
        if a.startswith('--only='):
            only = set(a[7:].split(','))
    print('%d layouts written to %s' % (write(res, out, only), out))


if __name__ == '__main__':
    main()
