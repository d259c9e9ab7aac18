#!/usr/bin/env python3
"""Fixpoint: compile app; every source file (of src/main/java) with an error joins the exclusion list; repeat.
usage: exclude_failing.py [repo_dir] [--keep] [--retry REGEX]
  --keep: start from the current list instead of the base list
  --retry REGEX: (with --keep) first take the entries matching REGEX out of the list, then find the fixpoint"""
import os, re, subprocess, sys
repo = sys.argv[1] if len(sys.argv) > 1 and not sys.argv[1].startswith('-') else '/work/main'
keep = '--keep' in sys.argv
excl_file = os.path.join(repo, 'app/excluded-sources.txt')
base = open(excl_file).read().split('# Files that do not compile')[0].rstrip('\n') + '\n'
src = os.path.join(repo, 'src/main/java')
cur = set()
if keep:
    txt = open(excl_file).read()
    if '# Files that do not compile' in txt:
        cur = set(l.strip() for l in txt.split('# Files that do not compile')[1].splitlines()[1:] if l.strip() and not l.startswith('#'))
if '--retry' in sys.argv:
    rx = re.compile(sys.argv[sys.argv.index('--retry') + 1])
    cur = {c for c in cur if not rx.search(c)}
def write(cur):
    with open(excl_file, 'w') as f:
        f.write(base)
        if cur:
            f.write('# Files that do not compile; the README\'s "Left out of the build" says what they are.\n')
            f.write(''.join(p + '\n' for p in sorted(cur)))
def cls2path(c):
    parts = c.split('.')
    for i in range(len(parts), 0, -1):
        for ext in ('.kt', '.java'):
            p = '/'.join(parts[:i]) + ext
            if os.path.exists(os.path.join(src, p)): return p
    # Kotlin file may hold a class of another name: search
    return None
it = 0
while True:
    it += 1
    write(cur)
    # no stale classes: a class compiled earlier from a file now excluded must not satisfy its users
    subprocess.run(['rm', '-rf', os.path.join(repo, 'app/target/classes'), os.path.join(repo, 'app/target/maven-status')])
    r = subprocess.run(['mvn', '-B', '-o', '-q', '-f', os.path.join(repo, 'app/pom.xml'), 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(repo, 'app/target/exclude_failing_last.log'), 'w').write(out)
    if r.returncode == 0:
        print(f'iter {it}: green, {len(cur)} excluded'); break
    bad = set(re.findall(r'srcset/([^\s:]+?\.(?:kt|java))', out))
    for m in re.finditer(r'class ([\w.$]+), unresolved supertypes', out):
        p = cls2path(m.group(1))
        if p: bad.add(p)
    bad = {b for b in bad if os.path.exists(os.path.join(src, b))}
    new = bad - cur
    print(f'iter {it}: {len(new)} newly failing files (total {len(cur | bad)})', flush=True)
    if not new:
        print('no progress (an error outside src/main/java?); see app/target/exclude_failing_last.log'); sys.exit(1)
    cur |= new
