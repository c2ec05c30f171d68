package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * compile_clause(Clause, Info0, Info, Vars, Code, Tail): the code of one clause. Vars is the
 * clause's final register state [A, P, Y, Alloc]: a(1)..a(A-1) and y(1)..y(Y-1) are used, a(I)
 * holding the Ith argument. Info threads the predicate's constants ([N, Table, Decls]).
 *
 * The head is matched by gen_get on [a(1) = Arg1, ...]; variables met once are void. The body,
 * after pretreat_body0, starts with get_level(R) when it cuts ('$cut'(R) then cuts to it); its
 * leading goals that pickup_inline_goals keeps are inline(G), their arguments put by gen_put; the
 * calls that follow have their arguments put (precomp_call, gen_put, gen_put_clo), then each but
 * the first becomes a continuation, put_cont(G, p(N)), from the last back, and the first is
 * execute(G). A goal gets its continuation as one more argument: cont for the last. A body with
 * no call ends in proceed. optimize_recursive_call may then turn the last call into a jump.
 */
final class PRED_compile_clause_6 extends Predicate.P4 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm NECK = SymbolTerm.intern(":-", 2);
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    static final SymbolTerm EQ = SymbolTerm.intern("=", 2);
    static final SymbolTerm TRUE = SymbolTerm.intern("true");
    static final SymbolTerm VOID = SymbolTerm.intern("void");
    static final SymbolTerm YES = SymbolTerm.intern("yes");
    static final SymbolTerm CONT = SymbolTerm.intern("cont");
    static final SymbolTerm A = SymbolTerm.intern("a", 1);
    static final SymbolTerm PUT = SymbolTerm.intern("put", 2);
    static final SymbolTerm GET_LEVEL = SymbolTerm.intern("get_level", 1);
    static final SymbolTerm INLINE = SymbolTerm.intern("inline", 1);
    static final SymbolTerm EXECUTE = SymbolTerm.intern("execute", 1);
    static final SymbolTerm PROCEED = SymbolTerm.intern("proceed");
    static final IntegerTerm ONE = new IntegerTerm(1);

    /**
     * Predicate.P4 holds only the first four arguments, so Code and Tail are kept here.
     */
    private final Term arg5, arg6;
    /** The step a resumed call does next; 0 for a call from outside. */
    private final int step;
    /**
     * Never changed after construction: next works on a copy, so each continuation keeps the state
     * it was made with.
     */
    private final Term[] st;

    public PRED_compile_clause_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont) {
        this(a1, a2, a3, a4, a5, a6, cont, 0, null);
    }

    /**
     * st is [Head, Vars, Info, Code, Goals, Whole, Cut, Puts]: the state a step reads and advances;
     * once the cut is seen to, st[6] collects the calls.
     */
    private PRED_compile_clause_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont, int step, Term[] st) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        this.cont = cont;
        this.step = step;
        this.st = st;
    }

    /** The call that resumes at step, with the state changed at (index, value) pairs. */
    private Operation next(int step, Object... changes) {
        Term[] s = st.clone();
        // changes alternates an Integer index and a Term value; e.g. next(2, 4, g, 6, c) sets
        // st[4] = g and st[6] = c.
        for (int i = 0; i < changes.length; i += 2)
            s[(Integer) changes[i]] = (Term) changes[i + 1];
        return new PRED_compile_clause_6(arg1, arg2, arg3, arg4, arg5, arg6, cont, step, s);
    }

    private static Term v(Prolog engine) {
        return new VariableTerm(engine);
    }

    private static Term i(int n) {
        return new IntegerTerm(n);
    }

    /**
     * Each step hands control to a builtin whose continuation is a copy of this call at a later
     * step; step 4 falls to default.
     */
    public Operation exec(Prolog engine) {
        switch (step) {
        case 0: return head(engine);
        case 1: return cut(engine);
        case 2: return inline(engine);
        case 3: return calls(engine);
        default: return end(engine);
        }
    }

    /** Matches the head, then pretreats the body. */
    private Operation head(Prolog engine) {
        // A clause without :- is a fact: the whole term is the head and the body is true.
        Term c = arg1.dereference(), h = c, b = TRUE;
        if (c.isStructure() && ((StructureTerm) c).functor() == NECK) {
            h = ((StructureTerm) c).args()[0].dereference();
            b = ((StructureTerm) c).args()[1];
        }
        // An atom head has no arguments, so A starts at 1; e.g. p(X, Y) gives A = 3.
        Term[] args = h.isStructure() ? ((StructureTerm) h).args() : new Term[0];
        IdentityHashMap<Term, Integer> count = new IdentityHashMap<Term, Integer>();
        // Counted over head and body together, so a variable is void only if it occurs once in the
        // whole clause.
        countVars(c, count);
        Term alloc = NIL;
        // Each once-only variable adds [X, void, V] to Alloc; the order follows IdentityHashMap
        // iteration, which is unspecified.
        for (Term x : count.keySet())
            if (count.get(x) == 1)
                alloc = new ListTerm(list(x, VOID, v(engine)), alloc);
        Term pairs = NIL;
        // Built from the last argument back; e.g. p(X, b) gives [a(1) = X, a(2) = b].
        for (int k = args.length; k > 0; k--)
            pairs = new ListTerm(new StructureTerm(EQ, new Term[] {reg(A, k), args[k - 1]}), pairs);
        Term vars = v(engine), info = v(engine), code = v(engine), whole = v(engine), goals = v(engine), cut = v(engine);
        PRED_compile_clause_6 s = new PRED_compile_clause_6(arg1, arg2, arg3, arg4, arg5, arg6, cont, 1,
            new Term[] {h, vars, info, code, goals, whole, cut, NIL});
        Operation p = new PRED_pretreat_body0_4(b, cut, goals, NIL, s);
        // gen_get runs first, with the initial Vars [A, 1, 1, Alloc]; Whole is the clause's entire
        // code, and the body's code goes into st[3].
        return new PRED_gen_get_7(pairs, list(i(args.length + 1), ONE, ONE, alloc), vars, arg2, info, whole, code, p);
    }

    /** A body that cuts records the choice point level in a register first. */
    private Operation cut(Prolog engine) {
        // Cut is a structure only when the body cuts; its argument is the level variable that
        // '$cut' reads.
        Term cut = st[6].dereference();
        Term inline = v(engine), calls = v(engine);
        if (!cut.isStructure())
            return new PRED_pickup_inline_goals_3(st[4], inline, calls, next(2, 4, inline, 6, calls));
        Term level = ((StructureTerm) cut).args()[0], reg = v(engine), vars = v(engine), code = v(engine);
        // get_level heads the body's code, so the register is set before anything the body emits
        // can read it.
        if (!st[3].unify(new ListTerm(new StructureTerm(GET_LEVEL, new Term[] {reg}), code), engine.trail))
            return engine.fail();
        Operation p = new PRED_pickup_inline_goals_3(st[4], inline, calls, next(2, 1, vars, 3, code, 4, inline, 6, calls));
        // assign_reg runs first and gives Level a register; steps 2 onward build from the register
        // state it yields.
        return new PRED_assign_reg_5(level, reg, YES, st[1], vars, p);
    }

    /** Each inline goal in turn: its arguments are put, then inline(G) with their registers. */
    private Operation inline(Prolog engine) {
        // Loops through next(2) on the tail. When the inline goals run out, the calls become the
        // goal list and the collected calls start empty.
        Term goals = st[4].dereference();
        if (!goals.isList())
            return next(3, 4, st[6], 6, NIL);
        Term g = ((ListTerm) goals).car().dereference();
        Term[] args = g.isStructure() ? ((StructureTerm) g).args() : new Term[0];
        Term[] regs = new Term[args.length];
        for (int k = 0; k < regs.length; k++)
            regs[k] = v(engine);
        // An atom goal has nothing to put and is emitted as it stands.
        Term g2 = args.length == 0 ? g : new StructureTerm(((StructureTerm) g).functor(), regs);
        Term vars = v(engine), info = v(engine), code = v(engine), rest = v(engine);
        // The goal's arguments are replaced by the registers they are put in; code gains one
        // inline(G), and rest becomes the new tail.
        Operation p = new PRED_$unify_2(code, new ListTerm(new StructureTerm(INLINE, new Term[] {g2}), rest),
            next(2, 1, vars, 2, info, 3, rest, 4, ((ListTerm) goals).cdr()));
        return new PRED_gen_put_args_8(list(args), list(regs), st[1], vars, st[2], info, st[3], code, p);
    }

    /**
     * Each call in turn has its arguments put; st[6] collects the calls with registers for
     * arguments, last first.
     */
    private Operation calls(Prolog engine) {
        Term goals = st[4].dereference();
        if (!goals.isList())
            return conts(engine);
        Term g = ((ListTerm) goals).car().dereference(), m = null;
        if (g.isStructure() && ((StructureTerm) g).functor() == COLON) {
            m = ((StructureTerm) g).args()[0].dereference();
            g = ((StructureTerm) g).args()[1].dereference();
            // A package or goal known only when the clause runs is called through call/1.
            if (m.isVariable() || g.isVariable()) {
                // The original Module:Goal term is call/1's single argument.
                g = new StructureTerm(SymbolTerm.intern("call", 1), new Term[] {((ListTerm) goals).car()});
                m = null;
            }
        }
        Term[] args = g.isStructure() ? ((StructureTerm) g).args() : new Term[0];
        // One register more than the arguments holds the continuation; e.g. foo(X, Y) becomes
        // foo/3 with registers R1, R2, R3, and R3 is the continuation.
        Term[] regs = new Term[args.length + 1];
        for (int k = 0; k < regs.length; k++)
            regs[k] = v(engine);
        // The goal here must be an atom or a structure; the cast holds only for those.
        String name = ((SymbolTerm) (g.isStructure() ? ((StructureTerm) g).functor() : g)).name();
        Term g2 = new StructureTerm(SymbolTerm.intern(name, regs.length), regs);
        if (m != null)
            g2 = new StructureTerm(COLON, new Term[] {m, g2});
        Term[] specs = new Term[args.length];
        // specs leaves out the continuation register, so precomp_call sees only the goal's own
        // arguments.
        System.arraycopy(regs, 0, specs, 0, specs.length);
        Term puts = v(engine);
        // Step 4 emits precomp_call's put list one entry at a time. st[6] gains [G2|ContReg], so
        // it ends up last call first.
        Operation p = next(4, 4, ((ListTerm) goals).cdr(), 7, puts, 6, new ListTerm(new ListTerm(g2, regs[args.length]), st[6]));
        return new PRED_precomp_call_6(list(args), list(specs), SymbolTerm.intern(name), i(args.length), puts, NIL, p);
    }

    /** Puts the arguments that precomp_call listed (in st[7]), then goes on with the next call. */
    private Operation end(Prolog engine) {
        Term puts = st[7].dereference();
        if (!puts.isList())
            return next(3);
        // Any functor other than put goes to gen_put_clo; both take the term and its register.
        StructureTerm put = (StructureTerm) ((ListTerm) puts).car().dereference();
        Term vars = v(engine), info = v(engine), code = v(engine);
        Operation p = next(4, 1, vars, 2, info, 3, code, 7, ((ListTerm) puts).cdr());
        Term x = put.args()[0], reg = put.args()[1];
        if (put.functor() == PUT)
            return new PRED_gen_put_8(x, reg, st[1], vars, st[2], info, st[3], code, p);
        return new PRED_gen_put_clo_8(x, reg, st[1], vars, st[2], info, st[3], code, p);
    }

    /**
     * The calls, last first in st[6] as [Goal|ContReg]: the last continues with cont, each other
     * with the register put_cont gives the call after it; the first is executed. Then the code is
     * complete.
     */
    private Operation conts(Prolog engine) {
        // cs.get(0) is the body's last call and cs.get(n - 1) its first.
        ArrayList<ListTerm> cs = new ArrayList<ListTerm>();
        for (Term c = st[6].dereference(); c.isList(); c = ((ListTerm) c).cdr().dereference())
            cs.add((ListTerm) ((ListTerm) c).car().dereference());
        int n = cs.size();
        // Slot j is the state before put_cont of cs.get(j). E.g. for body a, b, c, cs is [c, b, a]
        // and the code is put_cont(c, p(Rb)), put_cont(b(.., Rb), p(Ra)), execute(a(.., Ra)).
        Term[] vars = new Term[n + 1], info = new Term[n + 1], code = new Term[n + 1];
        vars[0] = st[1];
        info[0] = st[2];
        code[0] = st[3];
        for (int j = 1; j <= n; j++) {
            vars[j] = v(engine);
            info[j] = v(engine);
            code[j] = v(engine);
        }
        Term opt = v(engine);
        // Vars and Info are the state after the last put_cont; with no calls, the state the puts
        // left.
        Operation p = new PRED_$unify_2(arg4, vars[n == 0 ? 0 : n - 1], new PRED_$unify_2(arg3, info[n == 0 ? 0 : n - 1],
            new PRED_pl2am_append_3(opt, arg6, arg5, cont)));
        // Runs after the code is complete. It yields Opt from the head and the whole code, and
        // Code is Opt followed by Tail.
        p = new PRED_optimize_recursive_call_3(st[0], st[5], opt, p);
        Term instr = n == 0 ? PROCEED : new StructureTerm(EXECUTE, new Term[] {cs.get(n - 1).car()});
        p = new PRED_$unify_2(code[n == 0 ? 0 : n - 1], new ListTerm(instr, NIL), p);
        for (int j = n - 2; j >= 0; j--)
            p = new PRED_gen_put_cont_8(cs.get(j).car(), cs.get(j + 1).cdr(), vars[j], vars[j + 1], info[j], info[j + 1],
                code[j], code[j + 1], p);
        // Bound before any generated step runs, so only the last call continues with the clause's
        // own cont.
        if (n > 0 && !cs.get(0).cdr().unify(CONT, engine.trail))
            return engine.fail();
        return p;
    }

    private static Term reg(SymbolTerm kind, int n) {
        return new StructureTerm(kind, new Term[] {new IntegerTerm(n)});
    }

    private static Term list(Term... xs) {
        Term r = NIL;
        for (int k = xs.length - 1; k >= 0; k--)
            r = new ListTerm(xs[k], r);
        return r;
    }

    /**
     * Counts by identity after dereferencing; atoms and numbers are not counted.
     */
    private static void countVars(Term t, IdentityHashMap<Term, Integer> count) {
        t = t.dereference();
        if (t.isVariable())
            count.put(t, count.containsKey(t) ? count.get(t) + 1 : 1);
        else if (t.isList()) {
            countVars(((ListTerm) t).car(), count);
            countVars(((ListTerm) t).cdr(), count);
        } else if (t.isStructure())
            for (Term a : ((StructureTerm) t).args())
                countVars(a, count);
    }
}
