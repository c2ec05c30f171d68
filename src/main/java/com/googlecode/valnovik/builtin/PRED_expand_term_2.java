/*
 * Translates a grammar rule into an ordinary clause and unifies the result with the second
 * argument; any term whose principal functor is not -->/2 is unified unchanged. exec makes two
 * fresh variables, S0 for the whole rule's input and S for what is left over. nonTerminal adds
 * them to the head, and body walks the rule body recursively, threading new variables so each part
 * starts where the previous one ended. terminals turns a list of terminals into a list ending in
 * the remainder, and s builds every structure from a name and its arguments.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.Arrays;

/**
 * expand_term(Term, Expanded): a grammar rule Head --> Body becomes a clause whose non-terminals take
 * two more arguments, the list before and the list after; any other term stands for itself.
 */
public final class PRED_expand_term_2 extends Predicate.P2 {
    /**
     * Compared by identity with a dereferenced functor, so the check relies on intern returning
     * the same symbol for the same name and arity.
     */
    static final SymbolTerm RULE = SymbolTerm.intern("-->", 2);
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    public PRED_expand_term_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        if (t.isStructure() && ((StructureTerm) t).functor() == RULE) {
            Term[] rule = ((StructureTerm) t).args();
            VariableTerm s0 = new VariableTerm(engine);
            VariableTerm s = new VariableTerm(engine);
            // Example: a --> [x], b becomes a(S0,S) :- (S0 = [x|M], b(M,S)), where M is the
            // intermediate variable made for the comma.
            t = s(":-", nonTerminal(rule[0], s0, s), body(rule[1], s0, s, engine));
        }
        // Unification happens only after the whole translation, so a rule that throws while being
        // translated binds nothing.
        if (!arg2.unify(t, engine.trail))
            return engine.fail();
        return cont;
    }

    static Term s(String name, Term... args) {
        return new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term body(Term b, Term s0, Term s, Prolog engine) {
        b = b.dereference();
        // Numbers and variables get the name "", so no control case below matches them; they reach
        // nonTerminal, which throws an instantiation or type error.
        String name = b.isStructure() ? ((StructureTerm) b).functor().name()
            : b.isSymbol() ? ((SymbolTerm) b).name() : "";
        Term[] args = b.isStructure() ? ((StructureTerm) b).args() : new Term[0];
        // Comma and -> run left then right, so a fresh variable links the end of the left part to
        // the start of the right part.
        if (args.length == 2 && (name.equals(",") || name.equals("->"))) {
            VariableTerm mid = new VariableTerm(engine);
            return s(name, body(args[0], s0, mid, engine), body(args[1], mid, s, engine));
        }
        // Both branches of a disjunction start at S0 and end at S; a body written with | is
        // emitted as ;.
        if (args.length == 2 && (name.equals(";") || name.equals("|")))
            return s(";", body(args[0], s0, s, engine), body(args[1], s0, s, engine));
        // The negated body ends in a fresh variable that is then dropped, and S0 = S follows, so
        // \+ consumes no input whether or not its body could.
        if (args.length == 1 && name.equals("\\+"))
            return s(",", s("\\+", body(args[0], s0, new VariableTerm(engine), engine)), s("=", s0, s));
        // A goal in braces is emitted unchanged, and S0 = S follows so it consumes nothing.
        if (args.length == 1 && name.equals("{}"))
            return s(",", args[0], s("=", s0, s));
        if (b.isSymbol() && name.equals("!"))
            return s(",", b, s("=", s0, s));
        // NIL is tested by identity because [] is a symbol, not a list cell; for [] terminals
        // returns S itself, giving S0 = S.
        if (b == NIL || b.isList())
            return s("=", s0, terminals(b, s));
        return nonTerminal(b, s0, s);
    }

    static Term terminals(Term list, Term s) {
        if (list == NIL)
            return s;
        if (!list.isList())
            throw new IllegalTypeException("list", list);
        // The tail is dereferenced before recursing so a tail bound through variables is followed;
        // an unbound or non-list tail throws a list type error.
        return new ListTerm(((ListTerm) list).car(), terminals(((ListTerm) list).cdr().dereference(), s));
    }

    static Term nonTerminal(Term t, Term s0, Term s) {
        t = t.dereference();
        if (t.isVariable())
            throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
        if (t.isSymbol())
            return s(((SymbolTerm) t).name(), s0, s);
        if (!t.isStructure())
            throw new IllegalTypeException("callable", t);
        Term[] args = ((StructureTerm) t).args();
        // The arguments are copied into a longer array, so the original term is left unchanged;
        // p(X) becomes p(X,S0,S) with functor p/3.
        Term[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = s0;
        all[args.length + 1] = s;
        return new StructureTerm(SymbolTerm.intern(((StructureTerm) t).functor().name(), all.length), all);
    }
}
