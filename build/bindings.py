#!/usr/bin/env python3
"""Generates what the Android build's data-binding compiler would: for each layout whose root is
tagged layout/<name>_0, com.obsadex.drivingtest.databinding.<Name>Binding (a public final field
per view with an id, typed by the view's tag) and <Name>BindingImpl, plus the module mappers that
com.obsadex.drivingtest.DataBinderMapperImpl and DataBindingUtil look for.

usage: bindings.py <layout dir> <output dir>
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PKG = 'com.obsadex.drivingtest.databinding'
R = 'com.welveno.driveassistant.R'
VIEW_PACKAGE = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                'SurfaceView': 'android.view', 'TextureView': 'android.view',
                'WebView': 'android.webkit'}


def camel(name, upper):
    parts = [p for p in re.split(r'_+', name) if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_type(el, bound):
    tag = el.tag
    if tag == 'include':
        layout = el.get('layout', '').split('/')[-1]
        return PKG + '.' + camel(layout, True) + 'Binding' if layout in bound else 'android.view.View'
    if tag == 'view':
        tag = el.get('class', 'View')
    if '.' in tag:
        return tag
    if tag in ('merge', 'fragment', 'requestFocus'):
        return 'android.view.View'
    return VIEW_PACKAGE.get(tag, 'android.widget') + '.' + tag


def fields(root, bound):
    out = []
    for el in root.iter():
        vid = el.get(ANDROID + 'id', '')
        if vid.startswith('@+id/') or vid.startswith('@id/'):
            name = vid.split('/')[-1]
            if all(n != name for n, _ in out):
                out.append((name, view_type(el, bound)))
    return out


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def binding(out, layout, root, bound):
    cls = camel(layout, True) + 'Binding'
    fs = fields(root, bound)
    decl = ''.join('  public final %s %s;\n' % (t, camel(n, False)) for n, t in fs)
    params = ''.join(', %s %s' % (t, camel(n, False)) for n, t in fs)
    assign = ''.join(' this.%s = %s;' % (camel(n, False), camel(n, False)) for n, _ in fs)
    write(os.path.join(out, PKG.replace('.', '/'), cls + '.java'), f'''package {PKG};

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class {cls} extends ViewDataBinding {{
{decl}
  protected {cls}(Object component, View root, int localFieldCount{params}) {{
    super(component, root, localFieldCount);{assign}
  }}

  public static {cls} inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {{
    return ViewDataBinding.<{cls}>inflateInternal(inflater, {R}.layout.{layout}, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }}

  public static {cls} inflate(LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {cls} bind(View view) {{
    return ({cls}) bind(DataBindingUtil.getDefaultComponent(), view, {R}.layout.{layout});
  }}
}}
''')
    args = []
    for n, t in fs:
        find = 'root.findViewById(%s.id.%s)' % (R, n)
        args.append('%s.bind(%s)' % (t, find) if t.startswith(PKG) else '(%s) %s' % (t, find))
    write(os.path.join(out, PKG.replace('.', '/'), cls + 'Impl.java'), f'''package {PKG};

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class {cls}Impl extends {cls} {{
  public {cls}Impl(DataBindingComponent component, View root) {{
    super(component, root, 0{''.join(', ' + a for a in args)});
    setRootTag(root);
  }}

  @Override protected void executeBindings() {{}}
  @Override public boolean setVariable(int variableId, Object variable) {{ return false; }}
  @Override public boolean hasPendingBindings() {{ return false; }}
  @Override public void invalidateAll() {{}}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {{ return false; }}
}}
''')


EMPTY_MAPPER = '''package %s;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The mapper of a module whose layouts bind nothing in this app. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) { return null; }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  @Override public int getLayoutId(String tag) { return 0; }
  @Override public String convertBrIdToString(int id) { return null; }
}
'''


def main(layouts, out):
    roots = {}
    for f in sorted(os.listdir(layouts)):
        if f.endswith('.xml'):
            root = ET.parse(os.path.join(layouts, f)).getroot()
            if root.get(ANDROID + 'tag') == 'layout/%s_0' % f[:-4]:
                roots[f[:-4]] = root
    for layout, root in roots.items():
        binding(out, layout, root, roots)
    for pkg in ('com.chad.library', 'com.welveno.tools'):
        write(os.path.join(out, pkg.replace('.', '/'), 'DataBinderMapperImpl.java'), EMPTY_MAPPER % pkg)
    write(os.path.join(out, 'androidx/databinding/DataBindingComponent.java'),
          'package androidx.databinding;\n\npublic interface DataBindingComponent {}\n')
    write(os.path.join(out, 'androidx/databinding/DataBinderMapperImpl.java'),
          'package androidx.databinding;\n\npublic class DataBinderMapperImpl extends MergedDataBinderMapper {\n'
          '  DataBinderMapperImpl() { addMapper(new com.obsadex.drivingtest.DataBinderMapperImpl()); }\n}\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
