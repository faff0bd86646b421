/*
 * Continuation frame for Exporter.export that keeps export's suspended locals: collector,
 * iterator, label and result.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationImpl {

    public DelegatingContinuation(Exporter delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }
    
    public final Exporter delegate;
    
    public Exporter collector;
    public Mutex iterator;
       
    public int label;
    public Object result;
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed before export is re-entered with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        
        return this.delegate.export(this);
    }
}
