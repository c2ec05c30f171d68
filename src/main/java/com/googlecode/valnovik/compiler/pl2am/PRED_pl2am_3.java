package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * pl2am(File, AmFile, Options): compiles the Prolog source File to abstract machine code in AmFile,
 * with the compiler options of the list Options beside ed, one term a line as writeq/2 writes it,
 * ended by a full stop: first package(Package), then import_package(Package, What) for each import
 * (What is * or Name/Arity), then the instructions of each predicate. Declarations set the
 * compiler's state, and a file of any package but the builtins imports them; the clauses of a
 * dynamic predicate, and the goals of other directives, go to '$init'/0; the other clauses are
 * grouped by predicate and compiled by compile_pred/4. Fails, after reading the whole file, if any
 * error was reported.
 */
final class PRED_pl2am_3 extends Predicate.P3 {
    static final String PACKAGE = "com.googlecode.valnovik.compiler.pl2am";
    static final SymbolTerm MODULE = SymbolTerm.intern(PACKAGE);
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    static final SymbolTerm NECK = SymbolTerm.intern(":-", 2);
    static final SymbolTerm DIRECTIVE = SymbolTerm.intern(":-", 1);
    static final SymbolTerm CONJ = SymbolTerm.intern(",", 2);
    static final SymbolTerm SLASH = SymbolTerm.intern("/", 2);
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm TRUE = SymbolTerm.intern("true");
    static final SymbolTerm END_OF_FILE = SymbolTerm.intern("end_of_file");
    static final SymbolTerm COLON_MODE = SymbolTerm.intern(":");
    static final SymbolTerm CALL = SymbolTerm.intern("call", 1);
    /** The builtins whose first argument is a clause or head of the dynamic database. */
    private static final List<String> DATABASE = Arrays.asList("assert/1", "asserta/1", "assertz/1", "retract/1",
        "retractall/1", "clause/2");
    /** The facts that hold the state of one compilation, with their arities. */
    private static final String[] STATE = {"package_name", "dynamic_predicates", "public_predicates",
        "meta_predicates", "internal_predicates", "internal_clause", "import_package",
        "dummy_clause_counter", "pl2am_flag", "fail_flag"};
    /**
     * ARITY[i] is the arity of STATE[i], so both arrays must keep the same length and order.
     */
    private static final int[] ARITY = {1, 2, 2, 3, 2, 2, 2, 1, 1, 0};

    public PRED_pl2am_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    /**
     * The goals run on an engine of their own, each to its first solution, so no choice point of
     * theirs is left to the caller.
     */
    public Operation exec(Prolog engine) {
        // Every goal below runs on e. engine is used only at the end, to fail or to return cont.
        Prolog e = new Prolog();
        // Every state fact is retracted whatever its arguments, so the compilation starts with
        // none of them.
        for (int i = 0; i < STATE.length; i++) {
            Term[] args = new Term[ARITY[i]];
            for (int j = 0; j < args.length; j++)
                args[j] = new VariableTerm(e);
            call(e, "retractall", fact(STATE[i], args));
        }
        call(e, "assert", fact("dummy_clause_counter", new IntegerTerm(0)));
        call(e, "assert", fact("pl2am_flag", SymbolTerm.intern("ed")));
        for (Term option : elements(arg3))
            if (!call(e, "assert_copts", option))
                error(e, option, "is", "not", "a", "compiler", "option");
        // This is the default package. A package/1 directive replaces it, and the last such
        // directive wins.
        call(e, "assert", fact("package_name", SymbolTerm.intern("user")));
        LinkedHashMap<Term, ArrayList<Term>> preds = new LinkedHashMap<Term, ArrayList<Term>>();
        ArrayList<Term> init = new ArrayList<Term>();
        Term in = new VariableTerm(e);
        call(e, "open", arg1, SymbolTerm.intern("read"), in);
        // Only the base name of the source path is kept, in a static field.
        PRED_eliminate_disjunction_2.file = new File(((SymbolTerm) arg1.dereference()).name()).getName();
        // read/2 gives the atom end_of_file at the end of input. The test compares by identity and
        // relies on that atom being interned.
        for (Term t = read(e, in); t != END_OF_FILE; t = read(e, in)) {
            if (t.isStructure() && ((StructureTerm) t).functor() == DIRECTIVE) {
                declare(e, ((StructureTerm) t).args()[0].dereference(), init);
                continue;
            }
            add(e, t, preds);
        }
        call(e, "close", in);
        if (call(e, "$dummy_0_pl2am.pl", new VariableTerm(e)))
            call(e, "assert_import", SymbolTerm.intern(Query.BUILTIN));

        Term f = new VariableTerm(e), a = new VariableTerm(e);
        Term dynamic = new VariableTerm(e), cls = new VariableTerm(e), goals = new VariableTerm(e);
        call(e, "findall", new StructureTerm(SLASH, new Term[] {f, a}), fact("dynamic_predicates", f, a), dynamic);
        call(e, "collect_init_cls", dynamic, cls);
        call(e, "flatten_list", cls, goals, NIL);
        // The goals made from dynamic clauses go before the directive goals, which stay in file
        // order.
        init.addAll(0, elements(goals));
        if (!init.isEmpty()) {
            // The goals are folded from the right into one nested conjunction, so [a, b, c] gives
            // (a, (b, c)).
            Term body = init.get(init.size() - 1);
            for (int i = init.size() - 2; i >= 0; i--)
                body = new StructureTerm(CONJ, new Term[] {init.get(i), body});
            // '$init' is filed after the clauses of the file, so its code is written last.
            add(e, new StructureTerm(NECK, new Term[] {SymbolTerm.intern("$init"), body}), preds);
        }

        Term out = new VariableTerm(e), pkg = new VariableTerm(e);
        call(e, "clause", fact("package_name", pkg), new VariableTerm(e));
        call(e, "open", arg2, SymbolTerm.intern("write"), out);
        write(e, out, new StructureTerm(SymbolTerm.intern("package", 1), new Term[] {pkg}));
        Term imported = fact("import_package", new VariableTerm(e), new VariableTerm(e));
        Term imports = new VariableTerm(e);
        // The template is the inner import_package(P, W) term, so each import is written without
        // the module qualifier.
        call(e, "findall", ((StructureTerm) imported).args()[1], imported, imports);
        for (Term t : elements(imports))
            write(e, out, t);
        // Bodies are localized only outside user. '$init' is already in preds, so its body is
        // localized too.
        if (pkg.dereference() != SymbolTerm.intern("user"))
            for (ArrayList<Term> clauses : preds.values())
                for (int i = 0; i < clauses.size(); i++) {
                    // Facts are kept as they are, and only rule bodies are rewritten.
                    Term c = clauses.get(i).dereference();
                    if (c.isStructure() && ((StructureTerm) c).functor() == NECK)
                        clauses.set(i, new StructureTerm(NECK, new Term[] {((StructureTerm) c).args()[0],
                            localize(e, ((StructureTerm) c).args()[1], pkg, preds, false)}));
                }
        for (Term key : preds.keySet()) {
            Term code = new VariableTerm(e), flat = new VariableTerm(e);
            // A predicate that fails to compile is reported and skipped, and the remaining
            // predicates are still written.
            if (!call(e, "compile_pred", PRED_count_unique_hash_3.list(preds.get(key), NIL), key, code, NIL)
                || !call(e, "flatten_code", code, flat, NIL)) {
                error(e, key, "is", "not", "compiled");
                continue;
            }
            for (Term instr : elements(flat))
                write(e, out, instr);
        }
        call(e, "close", out);
        // pl2am_error asserts fail_flag. The call therefore fails on any reported error, but only
        // after the output is written and closed.
        if (call(e, "clause", fact("fail_flag"), new VariableTerm(e)))
            return engine.fail();
        return cont;
    }

    /**
     * A declaration of the file; any other directive is a goal of '$init'.
     */
    private static void declare(Prolog e, Term d, ArrayList<Term> init) {
        // Only a unary directive can be a declaration. Otherwise name is empty and the directive
        // goes to '$init'.
        boolean unary = d.isStructure() && ((StructureTerm) d).args().length == 1;
        String name = unary ? ((StructureTerm) d).functor().name() : "";
        Term arg = unary ? ((StructureTerm) d).args()[0] : null;
        Term specs = new VariableTerm(e);
        if (name.equals("package")) {
            call(e, "retractall", fact("package_name", new VariableTerm(e)));
            call(e, "assert", fact("package_name", arg));
            call(e, "package", arg);
        } else if (name.equals("dynamic")) {
            call(e, "conj_to_list", arg, specs);
            call(e, "assert_dynamic_predicates", specs);
        } else if (name.equals("import") || name.equals("public") || name.equals("meta_predicate")) {
            call(e, "conj_to_list", arg, specs);
            for (Term s : elements(specs)) {
                // A meta_predicate spec must be compound. An atom spec of that kind is reported as
                // invalid.
                StructureTerm spec = s.dereference().isStructure() ? (StructureTerm) s.dereference() : null;
                if (name.equals("import"))
                    call(e, "assert_import", s);
                else if (spec != null && name.equals("meta_predicate"))
                    call(e, "assert", fact("meta_predicates", SymbolTerm.intern(spec.functor().name()),
                        new IntegerTerm(spec.args().length), PRED_count_unique_hash_3.list(Arrays.asList(spec.args()), NIL)));
                else if (name.equals("public") && call(e, "predspec_expr", s))
                    call(e, "assert", fact("public_predicates", spec.args()));
                else
                    error(e, s, "is", "invalid", name, "declaration");
            }
        } else {
            init.add(d);
        }
    }

    /**
     * Files the clauses that preprocess/2 makes of a clause under their predicates.
     */
    private static void add(Prolog e, Term t, LinkedHashMap<Term, ArrayList<Term>> preds) {
        Term cls = new VariableTerm(e);
        // preprocess/2 may give one clause or a list, and elements covers both cases.
        call(e, "preprocess", t, cls);
        ArrayList<Term> clauses = elements(cls);
        // All clauses are checked before any is filed, so an invalid one files none of those made
        // from the same term.
        for (Term c : clauses) {
            c = c.dereference();
            if (c.isStructure() && ((StructureTerm) c).functor() == NECK && number(((StructureTerm) c).args()[1])) {
                error(e, t, "is", "invalid", "clause");
                return;
            }
        }
        for (Term c : clauses)
            file(e, c.dereference(), preds);
    }

    /** Whether a goal of the conjunction is a number, which names no predicate. */
    private static boolean number(Term g) {
        g = g.dereference();
        // Only the right side of ':' and both sides of ',' are searched. For example, (a, 1) and
        // m:2 count as numbers, but foo(1) does not.
        if (g.isStructure() && (((StructureTerm) g).functor() == CONJ || ((StructureTerm) g).functor() == COLON))
            return number(((StructureTerm) g).args()[1])
                || ((StructureTerm) g).functor() == CONJ && number(((StructureTerm) g).args()[0]);
        return g.isInteger() || g.isDouble();
    }

    /**
     * Files a clause under its predicate; the clauses of a dynamic predicate are kept for '$init'.
     */
    private static void file(Prolog e, Term c, LinkedHashMap<Term, ArrayList<Term>> preds) {
        boolean rule = c.isStructure() && ((StructureTerm) c).functor() == NECK;
        Term head = rule ? ((StructureTerm) c).args()[0].dereference() : c;
        if (!head.isSymbol() && !head.isStructure()) {
            error(e, c, "is", "invalid", "clause");
            return;
        }
        Term name = head.isSymbol() ? head : SymbolTerm.intern(((StructureTerm) head).functor().name());
        Term arity = new IntegerTerm(head.isSymbol() ? 0 : ((StructureTerm) head).args().length);
        // When $dummy_18_pl2am.pl fails, the clause is kept as an internal_clause fact instead of
        // being filed. The retract keeps a single internal_predicates fact per predicate.
        if (!call(e, "$dummy_18_pl2am.pl", name, arity, new VariableTerm(e))) {
            call(e, "retractall", fact("internal_predicates", name, arity));
            call(e, "assert", fact("internal_predicates", name, arity));
            call(e, "assert", fact("internal_clause", head, rule ? ((StructureTerm) c).args()[1] : TRUE));
            return;
        }
        // Keys are built fresh as Name/Arity, here and in localize, so lookups depend on equal
        // terms comparing equal.
        Term key = new StructureTerm(SLASH, new Term[] {name, arity});
        // LinkedHashMap keeps the order of first appearance, so predicates are compiled and
        // written in file order.
        if (!preds.containsKey(key))
            preds.put(key, new ArrayList<Term>());
        preds.get(key).add(c);
    }

    /**
     * The goal g with each goal in a meta argument of a meta predicate (findall/3, call/1, ... and
     * those the file declares) qualified by the package where it names a predicate of this file:
     * call/1 runs an unqualified goal in user. A goal qualified by the package is taken as it is
     * unqualified; one qualified by another module is left as it stands. A goal of a dynamic
     * predicate of the file is qualified wherever it stands, through call/1 in a body, and so is the
     * clause or head of one that a database builtin is given. meta tells whether g itself stands in
     * a meta argument.
     */
    private static Term localize(Prolog e, Term g, Term pkg, LinkedHashMap<Term, ArrayList<Term>> preds, boolean meta) {
        g = g.dereference();
        if (!call(e, "$dummy_17_pl2am.pl", g, new VariableTerm(e), new VariableTerm(e))) {
            // An unbound module is left so: $dummy_15 would bind it to the package. An unbound goal
            // keeps the package, where call/1 would run it in user.
            if (((StructureTerm) g).args()[0].dereference().isVariable())
                return g;
            Term local = new VariableTerm(e);
            call(e, "$dummy_15_pl2am.pl", local, pkg, g, new VariableTerm(e));
            return local.dereference() == g || local.dereference().isVariable() ? g : localize(e, local, pkg, preds, meta);
        }
        if (!g.isSymbol() && !g.isStructure())
            return g;
        String name = g.isSymbol() ? ((SymbolTerm) g).name() : ((StructureTerm) g).functor().name();
        // The arguments are cloned so that replacing one leaves g's own array unchanged.
        Term[] args = g.isSymbol() ? new Term[0] : ((StructureTerm) g).args().clone();
        Term arity = new IntegerTerm(args.length);
        // In a meta argument the goal only gets the package. As a body goal it becomes
        // call(Package:G).
        if (dynamic(e, g))
            return meta ? new StructureTerm(COLON, new Term[] {pkg, g})
                : new StructureTerm(CALL, new Term[] {new StructureTerm(COLON, new Term[] {pkg, g})});
        Term modes = new VariableTerm(e);
        // The arguments of a control construct are walked as body goals, and they are meta only if
        // g is. Declared ':' arguments always are. For control, m is never read.
        boolean control = Arrays.asList(",/2", ";/2", "->/2", "\\+/1").contains(name + "/" + args.length);
        if (control || call(e, "$dummy_16_pl2am.pl", SymbolTerm.intern(name), arity, modes, new VariableTerm(e))) {
            List<Term> m = elements(modes);
            for (int i = 0; i < args.length; i++)
                if (control || m.get(i).dereference() == COLON_MODE)
                    args[i] = localize(e, args[i], pkg, preds, meta || !control);
            g = new StructureTerm(((StructureTerm) g).functor(), args);
        } else if (DATABASE.contains(name + "/" + args.length) && dynamic(e, args[0])) {
            args[0] = new StructureTerm(COLON, new Term[] {pkg, args[0]});
            g = new StructureTerm(((StructureTerm) g).functor(), args);
        }
        // Only in a meta argument, and only for a predicate filed from this file, is the goal
        // qualified. For example, foo(X) with foo/1 in preds gives Package:foo(X).
        return meta && preds.containsKey(new StructureTerm(SLASH, new Term[] {SymbolTerm.intern(name), arity}))
            ? new StructureTerm(COLON, new Term[] {pkg, g}) : g;
    }

    /** Whether the goal, head or clause h is of a dynamic predicate of the file. */
    private static boolean dynamic(Prolog e, Term h) {
        h = h.dereference();
        // A rule is judged by its head.
        if (h.isStructure() && ((StructureTerm) h).functor() == NECK)
            h = ((StructureTerm) h).args()[0].dereference();
        return (h.isSymbol() || h.isStructure()) && call(e, "clause", fact("dynamic_predicates",
            h.isSymbol() ? h : SymbolTerm.intern(((StructureTerm) h).functor().name()),
            new IntegerTerm(h.isSymbol() ? 0 : ((StructureTerm) h).args().length)), new VariableTerm(e));
    }

    private static Term read(Prolog e, Term in) {
        Term t = new VariableTerm(e);
        call(e, "read", in, t);
        return t.dereference();
    }

    private static void write(Prolog e, Term out, Term t) {
        call(e, "writeq", out, t);
        // Each term ends with a full stop and a newline so that read/2 can read it back.
        call(e, "write", out, SymbolTerm.intern("."));
        call(e, "nl", out);
    }

    private static void error(Prolog e, Term culprit, String... words) {
        ArrayList<Term> message = new ArrayList<Term>();
        message.add(culprit);
        for (String w : words)
            message.add(SymbolTerm.intern(w));
        call(e, "pl2am_error", PRED_count_unique_hash_3.list(message, NIL));
    }

    private static boolean call(Prolog e, String name, Term... args) {
        // next() is called once, so at most the first solution is used.
        return new Query(e, PACKAGE, name, args).next();
    }

    /** Package:Name(Args...) of this package. */
    private static Term fact(String name, Term... args) {
        // An arity-0 fact is a bare atom, so fact("fail_flag") gives Package:fail_flag.
        Term t = args.length == 0 ? SymbolTerm.intern(name) : new StructureTerm(SymbolTerm.intern(name, args.length), args);
        return new StructureTerm(COLON, new Term[] {MODULE, t});
    }

    /** The elements of a list, or the term alone if it is not one. */
    private static ArrayList<Term> elements(Term t) {
        ArrayList<Term> items = new ArrayList<Term>();
        t = t.dereference();
        // [] gives no elements and any other non-list gives itself. A partial list such as [a|T]
        // gives [a].
        if (!t.isList() && t != NIL)
            items.add(t);
        for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
            items.add(((ListTerm) t).car());
        return items;
    }
}
