% Naive reverse: nrev([1,2,3], L) gives L = [3,2,1].

app([], L, L).
app([X|L1], L2, [X|L3]) :- app(L1, L2, L3).

nrev([], []).
nrev([X|L], R) :- nrev(L, R1), app(R1, [X], R).
