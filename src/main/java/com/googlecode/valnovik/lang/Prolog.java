package com.googlecode.valnovik.lang;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The engine: the argument registers, the continuation, the trail and the stack of choice points.
 */
public final class Prolog {
    public Term areg1, areg2, areg3, areg4, areg5, areg6, areg7, areg8;
    /** Arguments from the ninth on. */
    public final Term[] aregs = new Term[248];
    public Operation cont;
    public final Trail trail = new Trail();
    /** The height of the choice point stack when the running predicate was entered. */
    public int B0;
    /**
     * The source of VariableTerm serials; each new variable takes the next value, starting at 1.
     */
    long variables;

    private static final class ChoicePoint {
        Term[] args;
        Operation cont;
        Operation alt;
        int trail;
        int b0;
    }

    private final ArrayList<ChoicePoint> stack = new ArrayList<ChoicePoint>();

    public void setB0() {
        B0 = stack.size();
    }

    /**
     * Pushes a choice point that keeps the first arity registers, and runs p; on backtracking,
     * the registers are restored and next runs.
     */
    public Operation jtry(int arity, Operation p, Operation next) {
        ChoicePoint c = new ChoicePoint();
        c.args = new Term[arity];
        for (int i = 0; i < arity; i++)
            c.args[i] = register(i);
        // The continuation, trail height and B0 are saved with the registers, so fail() can put
        // all four back as they were.
        c.cont = cont;
        c.alt = next;
        c.trail = trail.top();
        c.b0 = B0;
        stack.add(c);
        return p;
    }

    public Operation jtry0(Operation p, Operation next) { return jtry(0, p, next); }
    public Operation jtry1(Operation p, Operation next) { return jtry(1, p, next); }
    public Operation jtry2(Operation p, Operation next) { return jtry(2, p, next); }
    public Operation jtry3(Operation p, Operation next) { return jtry(3, p, next); }
    public Operation jtry4(Operation p, Operation next) { return jtry(4, p, next); }
    public Operation jtry5(Operation p, Operation next) { return jtry(5, p, next); }
    public Operation jtry6(Operation p, Operation next) { return jtry(6, p, next); }
    public Operation jtry7(Operation p, Operation next) { return jtry(7, p, next); }
    public Operation jtry8(Operation p, Operation next) { return jtry(8, p, next); }

    /** Runs p, leaving next as the alternative after it. */
    public Operation retry(Operation p, Operation next) {
        // Needs a choice point on the stack; it reuses the newest one and saves no registers
        // again.
        stack.get(stack.size() - 1).alt = next;
        return p;
    }

    /** Runs p as the last alternative. */
    public Operation trust(Operation p) {
        // The newest choice point is dropped before p runs, so a failure inside p goes back to the
        // one below it.
        stack.remove(stack.size() - 1);
        return p;
    }

    /**
     * Backtracks to the newest choice point: undoes the bindings made since, restores the registers
     * and returns its alternative.
     */
    public Operation fail() {
        ChoicePoint c = stack.get(stack.size() - 1);
        // The choice point is left on the stack; its alternative removes it with trust or replaces
        // its alternative with retry.
        trail.undo(c.trail);
        for (int i = 0; i < c.args.length; i++)
            setRegister(i, c.args[i]);
        cont = c.cont;
        B0 = c.b0;
        return c.alt;
    }

    /** Removes the choice points made since the stack was n high. */
    public void cut(int n) {
        // Removes from the top, which is cheap for an ArrayList; an n at or above the height
        // removes nothing.
        for (int i = stack.size(); i > n; i--)
            stack.remove(i - 1);
    }

    public void neckCut() {
        // Drops the choice points made since the running predicate was entered, which was when B0
        // was taken.
        cut(B0);
    }

    public Operation switch_on_term(Operation var, Operation intOp, Operation flo, Operation con,
                                    Operation str, Operation lis) {
        Term t = areg1.dereference();
        if (t.isVariable())
            return var;
        if (t.isInteger())
            return intOp;
        if (t.isDouble())
            return flo;
        // A list cell is tested before structures; whatever matches none of the tests, atoms
        // included, goes to con.
        if (t.isList())
            return lis;
        if (t.isStructure())
            return str;
        return con;
    }

    /**
     * Chooses by the first argument: a constant is its own key, a structure is keyed by its functor.
     */
    public Operation switch_on_hash(HashMap<Term, Operation> hash, Operation otherwise) {
        Term t = areg1.dereference();
        // The functor carries the arity, so f(a) and f(a,b) take different entries; an unbound
        // variable is looked up as itself.
        Operation p = hash.get(t.isStructure() ? ((StructureTerm) t).functor() : t);
        return p == null ? otherwise : p;
    }

    private Term register(int i) {
        switch (i) {
        case 0: return areg1;
        case 1: return areg2;
        case 2: return areg3;
        case 3: return areg4;
        case 4: return areg5;
        case 5: return areg6;
        case 6: return areg7;
        case 7: return areg8;
        // Register numbers 8 and up map to aregs[0] onwards: register 8 is aregs[0].
        default: return aregs[i - 8];
        }
    }

    private void setRegister(int i, Term t) {
        switch (i) {
        case 0: areg1 = t; break;
        case 1: areg2 = t; break;
        case 2: areg3 = t; break;
        case 3: areg4 = t; break;
        case 4: areg5 = t; break;
        case 5: areg6 = t; break;
        case 6: areg7 = t; break;
        case 7: areg8 = t; break;
        default: aregs[i - 8] = t;
        }
    }
}
